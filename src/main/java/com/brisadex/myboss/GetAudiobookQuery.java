/*
 * Describes one GraphQL read that fetches a single audiobook by integer id and optional language,
 * and turns the JSON reply into immutable value objects. The query object holds its Variables,
 * supplies the document text and identifier, and uses composeRequestBody to serialize them for
 * sending. A reply goes through parse into Data.Mapper, which walks nested mappers: Book, then
 * MainImage and Image, and Audiofile, which picks AsAsset (with its Metadatum list) or the
 * AsObject_Audiobook_audiofile fallback. Each value class pairs a $responseFields table with a
 * Mapper that reads by position and a marshaller that writes in the same order. Builders and
 * toBuilder produce changed copies, and each object lazily caches its own toString and hashCode.
 */
package com.brisadex.myboss;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Mutator;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.brisadex.myboss.type.CustomType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetAudiobookQuery implements Query<GetAudiobookQuery.Data, GetAudiobookQuery.Data, GetAudiobookQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); OperationRequestBodyComposer can send it in place
   * of or alongside the document text, depending on the flags passed to composeRequestBody.
   */
  public static final String OPERATION_ID = "56a38240b36066037c53a471b7185d07b80f24ab3e91ebf3ab45002a9e46fbbb";

  /**
   * Minified once, at class load, and shared by every instance. The aliases here (book,
   * fullpath_header, fullpath_thumbnail) must match the response names in the $responseFields
   * tables below, or the mappers will find no value under those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAudiobook($id: Int!, $language: String) {\n"
        + "  book: getAudiobook(id: $id, defaultLanguage: $language) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    description\n"
        + "    modificationDate\n"
        + "    mainImage {\n"
        + "      __typename\n"
        + "      image {\n"
        + "        __typename\n"
        + "        fullpath_header: fullpath(thumbnail: \"header\")\n"
        + "        fullpath_thumbnail: fullpath(thumbnail: \"thumbnail\")\n"
        + "      }\n"
        + "    }\n"
        + "    audiofile {\n"
        + "      __typename\n"
        + "      ... on asset {\n"
        + "        fullpath\n"
        + "        mimetype\n"
        + "        filesize\n"
        + "        metadata {\n"
        + "          __typename\n"
        + "          name\n"
        + "          type\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance; name() always returns the same string, so all queries of this
   * class report the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAudiobook";
    }
  };

  /**
   * Built once in the constructor and never replaced, so a query's variables are fixed for its
   * whole life.
   */
  private final GetAudiobookQuery.Variables variables;

  /**
   * id is a primitive, so it always has a value; language must be an Input object, where
   * Input.absent() leaves the variable out of the request entirely and a defined Input sends its
   * value.
   */
  public GetAudiobookQuery(int id, @NotNull Input<String> language) {
    Utils.checkNotNull(language, "language == null");
    variables = new GetAudiobookQuery.Variables(id, language);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAudiobookQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAudiobookQuery.Data> responseFieldMapper() {
    // A fresh root mapper on each call; it creates its child mappers as fields, so one parse
    // reuses one chain of mappers for every nested object.
    return new GetAudiobookQuery.Data.Mapper();
  }

  @Override
  public GetAudiobookQuery.Data wrapData(GetAudiobookQuery.Data data) {
    // Data already serves as the result type, so no conversion is needed and the parsed object is
    // returned as is.
    return data;
  }

  /**
   * Prepare a request to get the book (audiobook)
   */
  public static Builder builder() {
    // Lets callers set id and language step by step; an id that is never set stays 0 and a
    // language that is never set is left out of the request.
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetAudiobookQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply from the stream and runs it through this query's responseFieldMapper(),
    // using the given adapters for custom scalars such as the book id.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetAudiobookQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the stream-based overload does the actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetAudiobookQuery.Data> parse(final BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters; the id custom type is then read with whatever
    // default mapping they hold for it.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetAudiobookQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for automatic persisted queries and true for including the document, so the
    // body carries the full query text and the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Exposes both flags, so a caller can, for example, send only the operation id by passing true
    // and false.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * The audiofile variant used when the reply's __typename for audiofile satisfies the "asset"
   * type condition; it carries the fields requested inside the inline fragment.
   */
  public static class AsAsset implements Audiofile  {
    /**
     * Positions in this table are shared by the marshaller and the Mapper, which both index by
     * number, so reordering entries here means changing both. The false flag marks __typename as
     * required; the others may be null in the reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullpath", "fullpath", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mimetype", "mimetype", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("filesize", "filesize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullpath;

    final @Nullable String mimetype;

    final @Nullable Integer filesize;

    final @Nullable List<Metadatum> metadata;

    /**
     * These three fields cache toString and hashCode; transient keeps them out of Java
     * serialization, and volatile makes a cached value written by one thread visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other fields accept null, matching the optional flags in
     * $responseFields. The metadata list is stored as given, not copied.
     */
    public AsAsset(@NotNull String __typename, @Nullable String fullpath, @Nullable String mimetype,
        @Nullable Integer filesize, @Nullable List<Metadatum> metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullpath = fullpath;
      this.mimetype = mimetype;
      this.filesize = filesize;
      this.metadata = metadata;
    }

    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String fullpath() {
      return this.fullpath;
    }

    public @Nullable String mimetype() {
      return this.mimetype;
    }

    public @Nullable Integer filesize() {
      return this.filesize;
    }

    public @Nullable List<Metadatum> metadata() {
      return this.metadata;
    }

    @Override
    public @NotNull ResponseFieldMarshaller marshaller() {
      // Writes the fields back in table order, so the output mirrors what the Mapper reads; each
      // metadata entry is written through its own Metadatum marshaller.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullpath);
          writer.writeString($responseFields[2], mimetype);
          writer.writeInt($responseFields[3], filesize);
          // A null metadata list is handed to writeList as is; a non-null one is walked item by
          // item, in list order.
          writer.writeList($responseFields[4], metadata, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Metadatum) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; since every field is final, the cached text never goes
      // stale.
      if ($toString == null) {
        $toString = "AsAsset{"
          + "__typename=" + __typename + ", "
          + "fullpath=" + fullpath + ", "
          + "mimetype=" + mimetype + ", "
          + "filesize=" + filesize + ", "
          + "metadata=" + metadata
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares every field, treating two nulls as equal; metadata uses List.equals, which
      // compares entries in order, so the same items in another order are unequal.
      if (o instanceof AsAsset) {
        AsAsset that = (AsAsset) o;
        return this.__typename.equals(that.__typename)
         && ((this.fullpath == null) ? (that.fullpath == null) : this.fullpath.equals(that.fullpath))
         && ((this.mimetype == null) ? (that.mimetype == null) : this.mimetype.equals(that.mimetype))
         && ((this.filesize == null) ? (that.filesize == null) : this.filesize.equals(that.filesize))
         && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field, multiplies by 1000003 then XORs in the field's hash, with
      // null counting as 0; int overflow just wraps. With five fields, the first step gives
      // 1000003 ^ __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (fullpath == null) ? 0 : this.fullpath.hashCode();
        h *= 1000003;
        h ^= (mimetype == null) ? 0 : this.mimetype.hashCode();
        h *= 1000003;
        h ^= (filesize == null) ? 0 : this.filesize.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : this.metadata.hashCode();
        // The value is stored before the flag is set, so any thread that sees the flag as true
        // also sees the finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the current values into a new builder; the builder receives the same metadata list
     * reference, not a copy.
     */
    public AsAsset.Builder toBuilder() {
      return new AsAsset.Builder()
        .__typename(this.__typename)
        .fullpath(this.fullpath)
        .mimetype(this.mimetype)
        .filesize(this.filesize)
        .metadata(this.metadata);
    }

    /**
     * Starts an empty builder; __typename must be set before build() or it fails.
     */
    public static AsAsset.Builder builder() {
      return new AsAsset.Builder();
    }

    /**
     * Holds values until build(); every field starts as null, and only __typename is checked when
     * building.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String fullpath;

      private @Nullable String mimetype;

      private @Nullable Integer filesize;

      private @Nullable List<Metadatum> metadata;

      Builder() {
      }

      public AsAsset.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public AsAsset.Builder fullpath(@Nullable String fullpath) {
        this.fullpath = fullpath;
        return this;
      }

      public AsAsset.Builder mimetype(@Nullable String mimetype) {
        this.mimetype = mimetype;
        return this;
      }

      public AsAsset.Builder filesize(@Nullable Integer filesize) {
        this.filesize = filesize;
        return this;
      }

      public AsAsset.Builder metadata(@Nullable List<Metadatum> metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Lets a caller edit the metadata entries as builders. Each existing entry is turned into a
       * builder, with null entries kept as null so positions line up; the mutator then edits the
       * list, and every entry is built back.
       */
      public AsAsset.Builder metadata(Mutator<List<Metadatum.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<Metadatum.Builder> builderList = new ArrayList<>();
        List<Metadatum> list = this.metadata;
        if (list != null) {
          for (Metadatum item : list) {
            builderList.add(item != null ? item.toBuilder() : null);
          }
        }
        // The mutator may change, add, remove or reorder builders; an added builder must have
        // __typename set or build() below throws.
        mutator.accept(builderList);
        List<Metadatum> newList = new ArrayList<>();
        for (Metadatum.Builder item : builderList) {
          newList.add(item != null ? item.build() : null);
        }
        // Always a new, non-null list, even when metadata was null before; in that case the
        // mutator starts from an empty list and an untouched result is an empty list.
        this.metadata = newList;
        return this;
      }

      /**
       * The null check here gives a clear message when __typename was never set, before the
       * constructor is reached.
       */
      public AsAsset build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AsAsset(__typename, fullpath, mimetype, filesize, metadata);
      }
    }

    /**
     * Reads one asset variant from the reply, field by field, in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<AsAsset> {
      /**
       * Created once per Mapper and reused for every entry of the metadata list.
       */
      final Metadatum.Mapper metadatumFieldMapper = new Metadatum.Mapper();

      @Override
      public AsAsset map(ResponseReader reader) {
        // __typename is read even though the fragment condition already matched, because the value
        // object stores it.
        final String __typename = reader.readString($responseFields[0]);
        final String fullpath = reader.readString($responseFields[1]);
        final String mimetype = reader.readString($responseFields[2]);
        final Integer filesize = reader.readInt($responseFields[3]);
        // Reads the list, then each item as a nested object through the Metadatum mapper; a
        // missing list gives null.
        final List<Metadatum> metadata = reader.readList($responseFields[4], new ResponseReader.ListReader<Metadatum>() {
          @Override
          public Metadatum read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Metadatum>() {
              @Override
              public Metadatum read(ResponseReader reader) {
                return metadatumFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a null __typename, so a reply without it fails here.
        return new AsAsset(__typename, fullpath, mimetype, filesize, metadata);
      }
    }
  }

  /**
   * The audiobook object returned under the "book" alias, holding plain fields plus two nested
   * objects.
   */
  public static class Book  {
    /**
     * id is a custom scalar of type ID, read and written through the scalar adapters;
     * modificationDate is read as a plain Int; mainImage and audiofile are nested objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("modificationDate", "modificationDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("mainImage", "mainImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("audiofile", "audiofile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String title;

    final @Nullable String description;

    final @Nullable Integer modificationDate;

    final @Nullable MainImage mainImage;

    final @Nullable Audiofile audiofile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Book(@NotNull String __typename, @Nullable String id, @Nullable String title,
        @Nullable String description, @Nullable Integer modificationDate,
        @Nullable MainImage mainImage, @Nullable Audiofile audiofile) {
      // Only __typename must be present; all other fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.description = description;
      this.modificationDate = modificationDate;
      this.mainImage = mainImage;
      this.audiofile = audiofile;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Integer modificationDate() {
      return this.modificationDate;
    }

    public @Nullable MainImage mainImage() {
      return this.mainImage;
    }

    public @Nullable Audiofile audiofile() {
      return this.audiofile;
    }

    /**
     * Writes in the same order as $responseFields; nested objects go through their own
     * marshallers.
     */
    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the custom-type form of the field, so the
          // entry at index 1 must stay a custom-type field.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], modificationDate);
          // A null nested object is written as null; otherwise its own marshaller writes its
          // fields.
          writer.writeObject($responseFields[5], mainImage != null ? mainImage.marshaller() : null);
          writer.writeObject($responseFields[6], audiofile != null ? audiofile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Book{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "modificationDate=" + modificationDate + ", "
          + "mainImage=" + mainImage + ", "
          + "audiofile=" + audiofile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Book) {
        Book that = (Book) o;
        // Field-by-field comparison, two nulls counting as equal; mainImage and audiofile compare
        // through their own equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.modificationDate == null) ? (that.modificationDate == null) : this.modificationDate.equals(that.modificationDate))
         && ((this.mainImage == null) ? (that.mainImage == null) : this.mainImage.equals(that.mainImage))
         && ((this.audiofile == null) ? (that.audiofile == null) : this.audiofile.equals(that.audiofile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as the other value classes, over seven fields, nested objects
      // contributing their own cached hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (modificationDate == null) ? 0 : this.modificationDate.hashCode();
        h *= 1000003;
        h ^= (mainImage == null) ? 0 : this.mainImage.hashCode();
        h *= 1000003;
        h ^= (audiofile == null) ? 0 : this.audiofile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all seven values into a new builder; the nested objects are shared, which is harmless
     * since they are immutable.
     */
    public GetAudiobookQuery.Book.Builder toBuilder() {
      return new GetAudiobookQuery.Book.Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .description(this.description)
        .modificationDate(this.modificationDate)
        .mainImage(this.mainImage)
        .audiofile(this.audiofile);
    }

    /**
     * Starts an empty builder; __typename must be set before build().
     */
    public static GetAudiobookQuery.Book.Builder builder() {
      return new GetAudiobookQuery.Book.Builder();
    }

    /**
     * Holds values until build(); fields start as null and only __typename is checked.
     */
    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String id;

      private @Nullable String title;

      private @Nullable String description;

      private @Nullable Integer modificationDate;

      private @Nullable MainImage mainImage;

      private @Nullable Audiofile audiofile;

      Builder() {
      }

      public GetAudiobookQuery.Book.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookQuery.Book.Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public GetAudiobookQuery.Book.Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      public GetAudiobookQuery.Book.Builder description(@Nullable String description) {
        this.description = description;
        return this;
      }

      public GetAudiobookQuery.Book.Builder modificationDate(@Nullable Integer modificationDate) {
        this.modificationDate = modificationDate;
        return this;
      }

      public GetAudiobookQuery.Book.Builder mainImage(@Nullable MainImage mainImage) {
        this.mainImage = mainImage;
        return this;
      }

      public GetAudiobookQuery.Book.Builder audiofile(@Nullable Audiofile audiofile) {
        this.audiofile = audiofile;
        return this;
      }

      /**
       * Edits mainImage through its builder: an existing image is copied with toBuilder(),
       * otherwise an empty builder is used, and then the mutator must set __typename or build()
       * throws.
       */
      public GetAudiobookQuery.Book.Builder mainImage(Mutator<MainImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        MainImage.Builder builder = this.mainImage != null ? this.mainImage.toBuilder() : MainImage.builder();
        mutator.accept(builder);
        this.mainImage = builder.build();
        return this;
      }

      /**
       * Checks __typename here as well as in the constructor, so a missing value is reported with
       * the same message either way.
       */
      public GetAudiobookQuery.Book build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookQuery.Book(__typename, id, title, description, modificationDate, mainImage, audiofile);
      }
    }

    /**
     * Reads a Book and hands its nested objects to the child mappers held in the fields below.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookQuery.Book> {
      /**
       * Child mappers are created once per Book.Mapper and reused for each nested object read.
       */
      final MainImage.Mapper mainImageFieldMapper = new MainImage.Mapper();

      final Audiofile.Mapper audiofileFieldMapper = new Audiofile.Mapper();

      @Override
      public GetAudiobookQuery.Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object; the cast requires the adapter used for ID to produce a
        // String, otherwise a ClassCastException is thrown.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer modificationDate = reader.readInt($responseFields[4]);
        // readObject calls the nested reader only when a value is present; a null mainImage stays
        // null.
        final MainImage mainImage = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<MainImage>() {
          @Override
          public MainImage read(ResponseReader reader) {
            return mainImageFieldMapper.map(reader);
          }
        });
        // The Audiofile mapper decides which variant to build, so this field may hold an AsAsset
        // or the fallback type.
        final Audiofile audiofile = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Audiofile>() {
          @Override
          public Audiofile read(ResponseReader reader) {
            return audiofileFieldMapper.map(reader);
          }
        });
        return new GetAudiobookQuery.Book(__typename, id, title, description, modificationDate, mainImage, audiofile);
      }
    }
  }

  /**
   * Root of the parsed reply, holding only the book found for the requested id.
   */
  public static class Data implements Operation.Data {
    /**
     * Response name "book" maps to the server field getAudiobook; its arguments are not fixed
     * values but references that take the id and language variables at request time.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("book", "getAudiobook", new UnmodifiableMapBuilder<String, Object>(2)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("defaultLanguage", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetAudiobookQuery.Book book;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The book may be null, and the constructor accepts that without any check.
     */
    public Data(@Nullable GetAudiobookQuery.Book book) {
      this.book = book;
    }

    public @Nullable GetAudiobookQuery.Book book() {
      return this.book;
    }

    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the book through its own marshaller, or null when no book is held.
          writer.writeObject($responseFields[0], book != null ? book.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "book=" + book
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAudiobookQuery.Data) {
        GetAudiobookQuery.Data that = (GetAudiobookQuery.Data) o;
        // Equal when both books are null or both are equal by Book.equals.
        return ((this.book == null) ? (that.book == null) : this.book.equals(that.book));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One field only: with a null book the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (book == null) ? 0 : this.book.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the book reference into a new builder.
     */
    public GetAudiobookQuery.Data.Builder toBuilder() {
      return new GetAudiobookQuery.Data.Builder()
        .book(this.book);
    }

    public static GetAudiobookQuery.Data.Builder builder() {
      return new GetAudiobookQuery.Data.Builder();
    }

    public static final class Builder {
      private @Nullable GetAudiobookQuery.Book book;

      Builder() {
      }

      public GetAudiobookQuery.Data.Builder book(@Nullable GetAudiobookQuery.Book book) {
        this.book = book;
        return this;
      }

      /**
       * Edits the book through a Book builder, starting from a copy of the current book or from an
       * empty builder; in the empty case the mutator must set __typename or build() throws.
       */
      public GetAudiobookQuery.Data.Builder book(Mutator<GetAudiobookQuery.Book.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GetAudiobookQuery.Book.Builder builder = this.book != null ? this.book.toBuilder() : GetAudiobookQuery.Book.builder();
        mutator.accept(builder);
        this.book = builder.build();
        return this;
      }

      /**
       * No check is needed, since a null book is allowed.
       */
      public GetAudiobookQuery.Data build() {
        return new GetAudiobookQuery.Data(book);
      }
    }

    /**
     * The mapper that the query returns from responseFieldMapper(); parsing starts here.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookQuery.Data> {
      /**
       * Created once per root mapper and reused.
       */
      final GetAudiobookQuery.Book.Mapper bookFieldMapper = new GetAudiobookQuery.Book.Mapper();

      @Override
      public GetAudiobookQuery.Data map(ResponseReader reader) {
        // Reads the aliased "book" entry; a null book leaves the Book mapper uncalled.
        final GetAudiobookQuery.Book book = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAudiobookQuery.Book>() {
          @Override
          public GetAudiobookQuery.Book read(ResponseReader reader) {
            return bookFieldMapper.map(reader);
          }
        });
        return new GetAudiobookQuery.Data(book);
      }
    }
  }

  /**
   * Prepare a request to get the book (audiobook)
   */
  public static final class Builder {
    /**
     * Primitive, so an id that is never set is sent as 0.
     */
    private int id;

    /**
     * Starts absent, so unless set, the language variable is left out of the request and of
     * valueMap.
     */
    private @NotNull Input<String> language = Input.absent();

    Builder() {
    }

    public GetAudiobookQuery.Builder id(int id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null sends an
     * explicit null for language instead of leaving it out.
     */
    public GetAudiobookQuery.Builder language(@Nullable String language) {
      this.language = Input.fromNullable(language);
      return this;
    }

    /**
     * Takes an Input as is, so a caller can choose absent, defined with a value, or defined as
     * null; a null Input itself is rejected.
     */
    public GetAudiobookQuery.Builder languageInput(@NotNull Input<String> language) {
      this.language = Utils.checkNotNull(language, "language == null");
      return this;
    }

    /**
     * Each call makes a new query from the current values; the builder can be changed and used
     * again.
     */
    public GetAudiobookQuery build() {
      return new GetAudiobookQuery(id, language);
    }
  }

  /**
   * Shared type for the two audiofile variants, so callers check the actual class to reach the
   * asset fields.
   */
  public interface Audiofile {
    @NotNull String __typename();

    @NotNull ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Audiofile> {
      /**
       * A fragment field that applies only when the reply's __typename is "asset"; this type
       * condition is what separates the two variants.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename","__typename",Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"asset"})))
      };

      /**
       * Both variant mappers are created once per Audiofile.Mapper and reused.
       */
      final AsAsset.Mapper asAssetFieldMapper = new AsAsset.Mapper();

      final AsObject_Audiobook_audiofile.Mapper asObject_Audiobook_audiofileFieldMapper = new AsObject_Audiobook_audiofile.Mapper();

      @Override
      public Audiofile map(ResponseReader reader) {
        // readFragment runs the asset mapper only when the type condition matches, and gives null
        // otherwise.
        AsAsset asAsset = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsAsset>(){
          @Override
          public AsAsset read(ResponseReader reader) {
          return asAssetFieldMapper.map(reader);
        }
        });
        // A matching asset is returned at once, so the fallback is used only for other type names.
        if (asAsset != null) {
          return asAsset;
        }
        // Any other type name ends up here, where only __typename is kept.
        return asObject_Audiobook_audiofileFieldMapper.map(reader);
      }
    }
  }

  /**
   * Wrapper around the book's image, holding the type name and an optional nested Image.
   */
  public static class MainImage  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Image image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; image may be null.
     */
    public MainImage(@NotNull String __typename, @Nullable Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Image image() {
      return this.image;
    }

    /**
     * Writes __typename, then the image through its own marshaller or null.
     */
    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MainImage{"
          + "__typename=" + __typename + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal when the type names match and both images are null or equal.
      if (o instanceof MainImage) {
        MainImage that = (MainImage) o;
        return this.__typename.equals(that.__typename)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields: 1000003 ^ __typename.hashCode(), then multiplied by 1000003 and XORed with the
      // image's hash or 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : this.image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public MainImage.Builder toBuilder() {
      return new MainImage.Builder()
        .__typename(this.__typename)
        .image(this.image);
    }

    public static MainImage.Builder builder() {
      return new MainImage.Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable Image image;

      Builder() {
      }

      public MainImage.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public MainImage.Builder image(@Nullable Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits image through its builder, starting from a copy of the current image or from an
       * empty builder; with an empty builder the mutator must set __typename or build() throws.
       */
      public MainImage.Builder image(Mutator<Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        Image.Builder builder = this.image != null ? this.image.toBuilder() : Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * Rejects a missing __typename before building.
       */
      public MainImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new MainImage(__typename, image);
      }
    }

    /**
     * Reads a MainImage and passes the nested image to an Image mapper created once per instance.
     */
    public static final class Mapper implements ResponseFieldMapper<MainImage> {
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      @Override
      public MainImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null image in the reply stays null and the Image mapper is not called.
        final Image image = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new MainImage(__typename, image);
      }
    }
  }

  /**
   * Holds two paths for the same image, one per thumbnail argument, each stored under its own
   * alias.
   */
  public static class Image  {
    /**
     * Both aliased entries read the server field "fullpath" with a different thumbnail argument;
     * the aliases keep the two values apart in the reply, so they must match the aliases in
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullpath_header", "fullpath", new UnmodifiableMapBuilder<String, Object>(1)
        .put("thumbnail", "header")
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullpath_thumbnail", "fullpath", new UnmodifiableMapBuilder<String, Object>(1)
        .put("thumbnail", "thumbnail")
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String fullpath_header;

    final @Nullable String fullpath_thumbnail;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; either path may be null.
     */
    public Image(@NotNull String __typename, @Nullable String fullpath_header,
        @Nullable String fullpath_thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullpath_header = fullpath_header;
      this.fullpath_thumbnail = fullpath_thumbnail;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String fullpath_header() {
      return this.fullpath_header;
    }

    public @Nullable String fullpath_thumbnail() {
      return this.fullpath_thumbnail;
    }

    /**
     * Writes the type name and both paths in table order, under their alias names.
     */
    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullpath_header);
          writer.writeString($responseFields[2], fullpath_thumbnail);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "fullpath_header=" + fullpath_header + ", "
          + "fullpath_thumbnail=" + fullpath_thumbnail
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the type name and both paths, two nulls counting as equal.
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && ((this.fullpath_header == null) ? (that.fullpath_header == null) : this.fullpath_header.equals(that.fullpath_header))
         && ((this.fullpath_thumbnail == null) ? (that.fullpath_thumbnail == null) : this.fullpath_thumbnail.equals(that.fullpath_thumbnail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields combined with the same multiply-and-XOR scheme, null paths counting as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (fullpath_header == null) ? 0 : this.fullpath_header.hashCode();
        h *= 1000003;
        h ^= (fullpath_thumbnail == null) ? 0 : this.fullpath_thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies all three values into a new builder.
     */
    public Image.Builder toBuilder() {
      return new Image.Builder()
        .__typename(this.__typename)
        .fullpath_header(this.fullpath_header)
        .fullpath_thumbnail(this.fullpath_thumbnail);
    }

    public static Image.Builder builder() {
      return new Image.Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String fullpath_header;

      private @Nullable String fullpath_thumbnail;

      Builder() {
      }

      public Image.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Image.Builder fullpath_header(@Nullable String fullpath_header) {
        this.fullpath_header = fullpath_header;
        return this;
      }

      public Image.Builder fullpath_thumbnail(@Nullable String fullpath_thumbnail) {
        this.fullpath_thumbnail = fullpath_thumbnail;
        return this;
      }

      /**
       * Rejects a missing __typename before building.
       */
      public Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Image(__typename, fullpath_header, fullpath_thumbnail);
      }
    }

    /**
     * Reads the three strings by table position; no child mappers are needed because Image has no
     * nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullpath_header = reader.readString($responseFields[1]);
        final String fullpath_thumbnail = reader.readString($responseFields[2]);
        return new Image(__typename, fullpath_header, fullpath_thumbnail);
      }
    }
  }

  /**
   * One entry of an asset's metadata list, with an optional name and type.
   */
  public static class Metadatum  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; name and type may be null.
     */
    public Metadatum(@NotNull String __typename, @Nullable String name, @Nullable String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.type = type;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String type() {
      return this.type;
    }

    /**
     * Writes the three strings in table order, matching what the Mapper reads.
     */
    public @NotNull ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Metadatum{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares type name, name and type, two nulls counting as equal.
      if (o instanceof Metadatum) {
        Metadatum that = (Metadatum) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields: starting from 1000003 ^ __typename.hashCode(), name and type are folded in,
      // each null counting as 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Copies the three values into a new builder; this is also what the AsAsset metadata mutator
     * uses to turn entries into builders.
     */
    public Metadatum.Builder toBuilder() {
      return new Metadatum.Builder()
        .__typename(this.__typename)
        .name(this.name)
        .type(this.type);
    }

    public static Metadatum.Builder builder() {
      return new Metadatum.Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      private @Nullable String name;

      private @Nullable String type;

      Builder() {
      }

      public Metadatum.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public Metadatum.Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public Metadatum.Builder type(@Nullable String type) {
        this.type = type;
        return this;
      }

      /**
       * Rejects a missing __typename; the metadata mutator relies on this for builders it adds.
       */
      public Metadatum build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new Metadatum(__typename, name, type);
      }
    }

    /**
     * Reads one metadata entry; AsAsset.Mapper calls it once per list item.
     */
    public static final class Mapper implements ResponseFieldMapper<Metadatum> {
      @Override
      public Metadatum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Metadatum(__typename, name, type);
      }
    }
  }

  /**
   * Fallback audiofile variant for any type name other than "asset"; it keeps only __typename,
   * since the query asks for nothing else outside the fragment.
   */
  public static class AsObject_Audiobook_audiofile implements GetAudiobookQuery.Audiofile  {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The only field, and it must not be null.
     */
    public AsObject_Audiobook_audiofile(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public @NotNull String __typename() {
      return this.__typename;
    }

    @Override
    public @NotNull ResponseFieldMarshaller marshaller() {
      // Writes only the type name, so re-serializing this variant carries no asset fields.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsObject_Audiobook_audiofile{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsObject_Audiobook_audiofile) {
        AsObject_Audiobook_audiofile that = (AsObject_Audiobook_audiofile) o;
        // Equal when the type names match; there are no other fields.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One field: the result is 1000003 ^ __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public AsObject_Audiobook_audiofile.Builder toBuilder() {
      return new AsObject_Audiobook_audiofile.Builder()
        .__typename(this.__typename);
    }

    public static AsObject_Audiobook_audiofile.Builder builder() {
      return new AsObject_Audiobook_audiofile.Builder();
    }

    public static final class Builder {
      private @NotNull String __typename;

      Builder() {
      }

      public AsObject_Audiobook_audiofile.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Rejects a missing __typename before building.
       */
      public AsObject_Audiobook_audiofile build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new AsObject_Audiobook_audiofile(__typename);
      }
    }

    /**
     * Used by Audiofile.Mapper after the asset fragment gave null; it reads only __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<AsObject_Audiobook_audiofile> {
      @Override
      public AsObject_Audiobook_audiofile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsObject_Audiobook_audiofile(__typename);
      }
    }
  }

  /**
   * Holds the request variables in two forms: typed accessors, and a name-to-value map used when
   * the request is serialized.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Keeps insertion order, so id always comes before language; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int id;

    private final @NotNull Input<String> language;

    Variables(int id, @NotNull Input<String> language) {
      this.id = id;
      this.language = language;
      // id is always present, since it is a required variable and a primitive.
      this.valueMap.put("id", id);
      // An absent language adds no key; a defined one adds it even when its value is null.
      if (language.defined) {
        this.valueMap.put("language", language.value);
      }
    }

    public int id() {
      return this.id;
    }

    public @NotNull Input<String> language() {
      return this.language;
    }

    @Override
    public @NotNull Map<String, Object> valueMap() {
      // A read-only view of the internal map, so callers cannot change the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public @NotNull InputFieldMarshaller marshaller() {
      // Writes the same variables as valueMap, in the same order and with the same omission rule.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("id", id);
          // Mirrors the constructor's check, so the written JSON and valueMap agree on whether
          // language is present.
          if (language.defined) {
            writer.writeString("language", language.value);
          }
        }
      };
    }
  }
}
