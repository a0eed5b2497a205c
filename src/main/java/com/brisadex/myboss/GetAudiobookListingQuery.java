/*
 * Fetches an audiobook listing through one GraphQL read operation and turns the JSON response into
 * a tree of immutable value objects: per book, the text fields, image paths at two thumbnail sizes
 * and an audio file with metadata. The outer class holds the query text and the three optional
 * variables. The response parser walks the nested Mapper classes from Data through Books, Edge and
 * Node down to the image, audio file and metadata types, and each Mapper reads fields in the order
 * of its own $responseFields table. Each value type can be written back out through its
 * marshaller, copied and changed through toBuilder and a Builder, and compared or printed with
 * memoized hashCode and toString. The Builder at the end collects the variables and creates the
 * query.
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

/**
 * Implements Apollo's Query contract with Data as both the raw and the wrapped result type and
 * Variables as the argument holder. Each instance is tied to one set of variables, fixed at
 * construction.
 */
public final class GetAudiobookListingQuery implements Query<GetAudiobookListingQuery.Data, GetAudiobookListingQuery.Data, GetAudiobookListingQuery.Variables> {
  /**
   * Value returned by operationId(); the request body composer passes it along as this operation's
   * identifier.
   */
  public static final String OPERATION_ID = "0c3ecba24a397e226e9926c4fb641ab03d5e2c6f2bb08291aacb7df04917e387";

  /**
   * Query text sent to the server, reduced by the minifier once when the class loads. The alias
   * "books" and the argument mapping from defaultLanguage to $language must stay in step with
   * Data.$responseFields. Every field selected here needs a matching entry in the nested
   * $responseFields tables, or the mappers will look up keys that the response never contains.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAudiobookListing($filter: String, $language: String, $published: Boolean) {\n"
        + "  books: getAudiobookListing(filter: $filter, defaultLanguage: $language, published: $published) {\n"
        + "    __typename\n"
        + "    edges {\n"
        + "      __typename\n"
        + "      node {\n"
        + "        __typename\n"
        + "        id\n"
        + "        title\n"
        + "        description\n"
        + "        modificationDate\n"
        + "        mainImage {\n"
        + "          __typename\n"
        + "          image {\n"
        + "            __typename\n"
        + "            fullpath_header: fullpath(thumbnail: \"header\")\n"
        + "            fullpath_thumbnail: fullpath(thumbnail: \"thumbnail\")\n"
        + "          }\n"
        + "        }\n"
        + "        audiofile {\n"
        + "          __typename\n"
        + "          ... on asset {\n"
        + "            fullpath\n"
        + "            mimetype\n"
        + "            filesize\n"
        + "            metadata {\n"
        + "              __typename\n"
        + "              name\n"
        + "              type\n"
        + "            }\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
    );

  /**
   * Operation name reported by name(); it matches the name declared in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAudiobookListing";
    }
  };

  /**
   * Never null after construction. It is built from the three Input wrappers and reaches the
   * request composer through variables().
   */
  private final GetAudiobookListingQuery.Variables variables;

  /**
   * Each argument is an Input wrapper rather than a raw value, so a variable left absent can be
   * told apart from one explicitly set, possibly to null. The wrappers themselves must be
   * non-null, and the checks below throw at once if one is not. Builder is the usual way to create
   * instances, with every variable starting out absent.
   */
  public GetAudiobookListingQuery(@NotNull Input<String> filter, @NotNull Input<String> language,
      @NotNull Input<Boolean> published) {
    Utils.checkNotNull(filter, "filter == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(published, "published == null");
    variables = new GetAudiobookListingQuery.Variables(filter, language, published);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAudiobookListingQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAudiobookListingQuery.Data> responseFieldMapper() {
    // Returns a fresh Data.Mapper on each call; that mapper creates its own chain of child
    // mappers, so separate parses do not share mapper objects.
    return new GetAudiobookListingQuery.Data.Mapper();
  }

  @Override
  public GetAudiobookListingQuery.Data wrapData(GetAudiobookListingQuery.Data data) {
    // Identity, because the raw and the wrapped data types are the same class.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetAudiobookListingQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON body from the source and maps its data section through responseFieldMapper().
    // The given adapters convert custom scalars such as the node id.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetAudiobookListingQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the streaming overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetAudiobookListingQuery.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters take part.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetAudiobookListingQuery.Data> parse(final ByteString byteString) throws
      IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
    // the full query text is sent along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean
      withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose whether to request persisted-query handling and whether to include
    // QUERY_DOCUMENT in the body. The variables are written through Variables.marshaller().
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds GraphQL query root field objects
   */
  public static class Data implements Operation.Data {
    /**
     * Single root field with response key "books", server field getAudiobookListing, and nullable
     * (true). The argument map records which operation variable supplies each argument. The server
     * argument defaultLanguage is filled from the variable named "language", not from a variable
     * of its own name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("books", "getAudiobookListing", new UnmodifiableMapBuilder<String, Object>(3)
        .put("filter", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "filter")
        .build())
        .put("defaultLanguage", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
        .build())
        .put("published", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "published")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null: the field is declared nullable, and the mapper passes on whatever readObject
     * returns.
     */
    final GetAudiobookListingQuery.Books books;

    public Data(GetAudiobookListingQuery.Books books) {
      this.books = books;
    }

    public GetAudiobookListingQuery.Books books() {
      return this.books;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when books is null, because there is then no marshaller to call.
          writer.writeObject($responseFields[0], books != null ? books.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and kept afterwards. The cached text stays valid only as long as
      // the nested objects, including their lists, are not changed.
      if ($toString == null) {
        $toString = "Data{"
          + "books=" + books
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAudiobookListingQuery.Data) {
        GetAudiobookListingQuery.Data that = (GetAudiobookListingQuery.Data) o;
        // Null-aware comparison, so two Data objects that both hold null books are equal.
        return ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached in the volatile fields below. With books null: h = 1, multiplied
      // by 1000003 gives 1000003, and XOR 0 leaves 1000003. Two threads may both compute it before
      // the flag is set; they store the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Cache for toString(); null until the first call.
     */
    private transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so under volatile ordering a thread that reads true also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Puts the current books reference into a new builder, so a changed copy can be made without
     * touching this instance.
     */
    public Builder toBuilder() {
      return new Builder()
        .books(this.books);
    }

    public static final class Builder {
      private GetAudiobookListingQuery.Books books;

      Builder() {
      }

      public GetAudiobookListingQuery.Data.Builder books(GetAudiobookListingQuery.Books books) {
        this.books = books;
        return this;
      }

      /**
       * Starts from a builder of the existing books, or an empty builder if there is none, lets
       * the mutator edit it, then rebuilds. When books was null, the mutator must set __typename,
       * because Books.Builder.build() throws on a null type name.
       */
      public GetAudiobookListingQuery.Data.Builder books(Mutator<GetAudiobookListingQuery.Books.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GetAudiobookListingQuery.Books.Builder builder = this.books != null ? this.books.toBuilder() : GetAudiobookListingQuery.Books.builder();
        mutator.accept(builder);
        this.books = builder.build();
        return this;
      }

      public GetAudiobookListingQuery.Data build() {
        return new GetAudiobookListingQuery.Data(books);
      }
    }

    /**
     * Maps the root of the data section. It creates one Books.Mapper and reuses it for the nested
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Data> {
      final GetAudiobookListingQuery.Books.Mapper booksFieldMapper = new GetAudiobookListingQuery.Books.Mapper();

      @Override
      public GetAudiobookListingQuery.Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the "books" object, and its result becomes the
        // books field.
        final GetAudiobookListingQuery.Books books = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAudiobookListingQuery.Books>() {
          @Override
          public GetAudiobookListingQuery.Books read(ResponseReader reader) {
            return booksFieldMapper.map(reader);
          }
        });
        return new GetAudiobookListingQuery.Data(books);
      }
    }
  }

  /**
   * Represents a list of objects
   */
  public static class Books {
    /**
     * __typename is non-null (false) and edges is a nullable list. The order of this table fixes
     * the index that both the marshaller and the mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("edges", "edges", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored as passed, without copying. The cached hashCode and toString reflect the list
     * contents at their first call, so the list should not be changed after construction.
     */
    final List<GetAudiobookListingQuery.Edge> edges;

    /**
     * __typename is required and checked. edges may be null, and null is distinct from an empty
     * list in equals and hashCode.
     */
    public Books(@NotNull String __typename, @Nullable List<GetAudiobookListingQuery.Edge> edges) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.edges = edges;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<GetAudiobookListingQuery.Edge> edges() {
      return this.edges;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is written through its own marshaller; the cast relies on the list
          // holding Edge objects.
          writer.writeList($responseFields[1], edges, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GetAudiobookListingQuery.Edge) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Books{"
          + "__typename=" + __typename + ", "
          + "edges=" + edges
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAudiobookListingQuery.Books) {
        GetAudiobookListingQuery.Books that = (GetAudiobookListingQuery.Books) o;
        // __typename is compared directly because the constructor guarantees it is non-null. edges
        // uses list equality, so element order and element equality both count.
        return ((this.__typename.equals(that.__typename)) && ((this.edges == null) ? (that.edges == null) : this.edges.equals(that.edges)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in declaration order. h starts at 1 and is multiplied by 1000003 before
      // each XOR, and int overflow simply wraps. An empty edges list XORs in 1, the hash of an
      // empty List, while a null list XORs in 0, so the two hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (edges == null) ? 0 : edges.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * The new builder shares the same edges list reference; replacing the list through edges(...)
     * does not affect this object.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .edges(this.edges);
    }

    public static final class Builder {
      private String __typename;

      private List<GetAudiobookListingQuery.Edge> edges;

      Builder() {
      }

      public GetAudiobookListingQuery.Books.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookListingQuery.Books.Builder edges(List<GetAudiobookListingQuery.Edge> edges) {
        this.edges = edges;
        return this;
      }

      /**
       * Converts each existing Edge to a builder, keeping null slots as null. The mutator may then
       * add, remove or edit entries in that list, and each one is built back. The result always
       * replaces edges with a new non-null list: starting from null edges with a mutator that adds
       * nothing gives an empty list, not null.
       */
      public GetAudiobookListingQuery.Books.Builder edges(Mutator<List<GetAudiobookListingQuery.Edge.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GetAudiobookListingQuery.Edge.Builder> builder = new ArrayList<>();
        if (this.edges != null) {
          for (GetAudiobookListingQuery.Edge _item : this.edges) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<GetAudiobookListingQuery.Edge> newValue = new ArrayList<>();
        for (GetAudiobookListingQuery.Edge.Builder _item : builder) {
          newValue.add(_item != null ? _item.build() : null);
        }
        edges = newValue;
        return this;
      }

      /**
       * Only __typename is required, and a builder left without it fails here rather than later.
       */
      public GetAudiobookListingQuery.Books build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.Books(__typename, edges);
      }
    }

    /**
     * One Edge.Mapper, created with this mapper, is shared by all list items it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Books> {
      final GetAudiobookListingQuery.Edge.Mapper edgeFieldMapper = new GetAudiobookListingQuery.Edge.Mapper();

      @Override
      public GetAudiobookListingQuery.Books map(ResponseReader reader) {
        // Read first, matching index 0 in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // The list reader is invoked once per element, and each element is read as an object
        // through the shared edge mapper. A list of three edges therefore gives three calls to
        // edgeFieldMapper.map.
        final List<GetAudiobookListingQuery.Edge> edges = reader.readList($responseFields[1], new ResponseReader.ListReader<GetAudiobookListingQuery.Edge>() {
          @Override
          public GetAudiobookListingQuery.Edge read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetAudiobookListingQuery.Edge>() {
              @Override
              public GetAudiobookListingQuery.Edge read(ResponseReader reader) {
                return edgeFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetAudiobookListingQuery.Books(__typename, edges);
      }
    }
  }

  /**
   * Represents an edge of the listing
   */
  public static class Edge {
    /**
     * __typename is required and node is a nullable object; both the marshaller and the mapper use
     * indices 0 and 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("node", "node", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Null when the edge carries no node.
     */
    final GetAudiobookListingQuery.Node node;

    public Edge(@NotNull String __typename, @Nullable GetAudiobookListingQuery.Node node) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.node = node;
    }

    public String __typename() {
      return this.__typename;
    }

    public GetAudiobookListingQuery.Node node() {
      return this.node;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes null when there is no node.
          writer.writeObject($responseFields[1], node != null ? node.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Edge{"
          + "__typename=" + __typename + ", "
          + "node=" + node
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAudiobookListingQuery.Edge) {
        GetAudiobookListingQuery.Edge that = (GetAudiobookListingQuery.Edge) o;
        // Equal only when the type names match and the two nodes are both null or equal.
        return ((this.__typename.equals(that.__typename)) && ((this.node == null) ? (that.node == null) : this.node.equals(that.node)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other types. With a null node the last step XORs in 0, leaving (1000003
      // XOR typeHash) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (node == null) ? 0 : node.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies both fields into a new builder so that a modified edge can be made from this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .node(this.node);
    }

    public static final class Builder {
      private String __typename;

      private GetAudiobookListingQuery.Node node;

      Builder() {
      }

      public GetAudiobookListingQuery.Edge.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookListingQuery.Edge.Builder node(GetAudiobookListingQuery.Node node) {
        this.node = node;
        return this;
      }

      /**
       * Edits the existing node through its builder, or through a fresh builder when node is null.
       * In the fresh case the mutator must supply __typename, or Node.Builder.build() throws.
       */
      public GetAudiobookListingQuery.Edge.Builder node(Mutator<GetAudiobookListingQuery.Node.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GetAudiobookListingQuery.Node.Builder builder = this.node != null ? this.node.toBuilder() : GetAudiobookListingQuery.Node.builder();
        mutator.accept(builder);
        this.node = builder.build();
        return this;
      }

      public GetAudiobookListingQuery.Edge build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.Edge(__typename, node);
      }
    }

    /**
     * Reads __typename, then the nested node, which it hands to one reused Node.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Edge> {
      final GetAudiobookListingQuery.Node.Mapper nodeFieldMapper = new GetAudiobookListingQuery.Node.Mapper();

      @Override
      public GetAudiobookListingQuery.Edge map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GetAudiobookListingQuery.Node node = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetAudiobookListingQuery.Node>() {
          @Override
          public GetAudiobookListingQuery.Node read(ResponseReader reader) {
            return nodeFieldMapper.map(reader);
          }
        });
        return new GetAudiobookListingQuery.Edge(__typename, node);
      }
    }
  }

  /**
   * Represents a node of the listing
   */
  public static class Node {
    /**
     * Seven fields in the order the marshaller and the mapper index them, and only __typename is
     * required. id is a custom scalar of CustomType.ID, converted through the scalar adapters.
     * modificationDate is read as an int, and mainImage and audiofile are nested objects.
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

    final String __typename;

    /**
     * Held as a String once the ID scalar has gone through the adapters.
     */
    @Nullable final String id;

    @Nullable final String title;

    @Nullable final String description;

    /**
     * Read with readInt; null when the response carries no value.
     */
    @Nullable final Integer modificationDate;

    @Nullable final GetAudiobookListingQuery.MainImage mainImage;

    /**
     * Holds either an AsAsset or an AsObject_Audiobook_audiofile, chosen by the response type name
     * in Audiofile.Mapper.
     */
    @Nullable final GetAudiobookListingQuery.Audiofile audiofile;

    /**
     * Only __typename is checked; every other field accepts null.
     */
    public Node(@NotNull String __typename, @Nullable String id, @Nullable String title,
        @Nullable String description, @Nullable Integer modificationDate,
        @Nullable GetAudiobookListingQuery.MainImage mainImage,
        @Nullable GetAudiobookListingQuery.Audiofile audiofile) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.description = description;
      this.modificationDate = modificationDate;
      this.mainImage = mainImage;
      this.audiofile = audiofile;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Holds the id of the node
     */
    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Integer modificationDate() {
      return this.modificationDate;
    }

    @Nullable
    public GetAudiobookListingQuery.MainImage mainImage() {
      return this.mainImage;
    }

    @Nullable
    public GetAudiobookListingQuery.Audiofile audiofile() {
      return this.audiofile;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], modificationDate);
          writer.writeObject($responseFields[5], mainImage != null ? mainImage.marshaller() : null);
          // Calls the marshaller of whichever Audiofile variant is stored, through the shared
          // interface method.
          writer.writeObject($responseFields[6], audiofile != null ? audiofile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nested objects add their own toString output, so printing a node also prints its image
        // and audio file.
        $toString = "Node{"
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
      if (o instanceof GetAudiobookListingQuery.Node) {
        GetAudiobookListingQuery.Node that = (GetAudiobookListingQuery.Node) o;
        // Compares each field in declaration order with null-aware equality. Two audio files are
        // equal only if they are the same variant, because each variant's equals checks its own
        // class.
        return ((this.__typename.equals(that.__typename)) && ((this.id == null) ? (that.id == null) : this.id.equals(that.id)))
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
      // One multiply-then-XOR round per field, in declaration order, with 0 for each null field.
      // Reordering the rounds would change every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (modificationDate == null) ? 0 : modificationDate.hashCode();
        h *= 1000003;
        h ^= (mainImage == null) ? 0 : mainImage.hashCode();
        h *= 1000003;
        h ^= (audiofile == null) ? 0 : audiofile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies every field into a new builder so that a modified node can be made from this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .id(this.id)
        .title(this.title)
        .description(this.description)
        .modificationDate(this.modificationDate)
        .mainImage(this.mainImage)
        .audiofile(this.audiofile);
    }

    /**
     * Mutable counterpart of Node. Nothing is checked until build(), so the fields can be set in
     * any order.
     */
    public static final class Builder {
      private String __typename;

      private String id;

      private String title;

      private String description;

      private Integer modificationDate;

      private GetAudiobookListingQuery.MainImage mainImage;

      private GetAudiobookListingQuery.Audiofile audiofile;

      Builder() {
      }

      public GetAudiobookListingQuery.Node.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Holds the id of the node
       */
      public GetAudiobookListingQuery.Node.Builder id(@Nullable String id) {
        this.id = id;
        return this;
      }

      public GetAudiobookListingQuery.Node.Builder title(@Nullable String title) {
        this.title = title;
        return this;
      }

      public GetAudiobookListingQuery.Node.Builder description(@Nullable String description) {
        this.description = description;
        return this;
      }

      public GetAudiobookListingQuery.Node.Builder modificationDate(@Nullable Integer modificationDate) {
        this.modificationDate = modificationDate;
        return this;
      }

      public GetAudiobookListingQuery.Node.Builder mainImage(@Nullable GetAudiobookListingQuery.MainImage mainImage) {
        this.mainImage = mainImage;
        return this;
      }

      /**
       * Starts from the existing MainImage builder, or a fresh builder when none exists, lets the
       * mutator edit it, then rebuilds. A fresh builder needs __typename set by the mutator.
       */
      public GetAudiobookListingQuery.Node.Builder mainImage(Mutator<GetAudiobookListingQuery.MainImage.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GetAudiobookListingQuery.MainImage.Builder builder = this.mainImage != null ? this.mainImage.toBuilder() : GetAudiobookListingQuery.MainImage.builder();
        mutator.accept(builder);
        this.mainImage = builder.build();
        return this;
      }

      public GetAudiobookListingQuery.Node.Builder audiofile(
          @Nullable GetAudiobookListingQuery.Audiofile audiofile) {
        this.audiofile = audiofile;
        return this;
      }

      /**
       * Checks the one required field before constructing.
       */
      public GetAudiobookListingQuery.Node build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.Node(__typename, id, title, description, modificationDate, mainImage, audiofile);
      }
    }

    /**
     * Holds one child mapper per nested object type, so every map call reuses them.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Node> {
      final GetAudiobookListingQuery.MainImage.Mapper mainImageFieldMapper = new GetAudiobookListingQuery.MainImage.Mapper();

      final GetAudiobookListingQuery.Audiofile.Mapper audiofileFieldMapper = new GetAudiobookListingQuery.Audiofile.Mapper();

      @Override
      public GetAudiobookListingQuery.Node map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast matches index 1's custom-type declaration. The reader converts the raw value
        // through the ScalarTypeAdapters given to parse.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer modificationDate = reader.readInt($responseFields[4]);
        // The nested reader sees only the mainImage object and hands it to the reused image
        // mapper.
        final GetAudiobookListingQuery.MainImage mainImage = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<GetAudiobookListingQuery.MainImage>() {
          @Override
          public GetAudiobookListingQuery.MainImage read(ResponseReader reader) {
            return mainImageFieldMapper.map(reader);
          }
        });
        // The Audiofile mapper picks the concrete variant from the type name.
        final GetAudiobookListingQuery.Audiofile audiofile = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<GetAudiobookListingQuery.Audiofile>() {
          @Override
          public GetAudiobookListingQuery.Audiofile read(ResponseReader reader) {
            return audiofileFieldMapper.map(reader);
          }
        });
        return new GetAudiobookListingQuery.Node(__typename, id, title, description, modificationDate, mainImage, audiofile);
      }
    }
  }

  /**
   * Holds the mainimage
   */
  public static class MainImage {
    /**
     * __typename plus one nullable nested image object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    @Nullable final GetAudiobookListingQuery.Image image;

    /**
     * __typename is required; image may be null.
     */
    public MainImage(@NotNull String __typename, @Nullable GetAudiobookListingQuery.Image image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public GetAudiobookListingQuery.Image image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes null when no image is present.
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
      if (o instanceof GetAudiobookListingQuery.MainImage) {
        GetAudiobookListingQuery.MainImage that = (GetAudiobookListingQuery.MainImage) o;
        // Type names must match, and the images must be both null or equal.
        return ((this.__typename.equals(that.__typename)) && ((this.image == null) ? (that.image == null) : this.image.equals(that.image)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds: type name, then image, with 0 for a null image.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies both fields so a modified main image can be made from this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .image(this.image);
    }

    public static final class Builder {
      private String __typename;

      private GetAudiobookListingQuery.Image image;

      Builder() {
      }

      public GetAudiobookListingQuery.MainImage.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookListingQuery.MainImage.Builder image(
          @Nullable GetAudiobookListingQuery.Image image) {
        this.image = image;
        return this;
      }

      /**
       * Edits the existing image through its builder, or a fresh one when image is null. A fresh
       * builder needs __typename from the mutator, or Image.Builder.build() throws.
       */
      public GetAudiobookListingQuery.MainImage.Builder image(
          Mutator<GetAudiobookListingQuery.Image.Builder> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        GetAudiobookListingQuery.Image.Builder builder = this.image != null ? this.image.toBuilder() : GetAudiobookListingQuery.Image.builder();
        mutator.accept(builder);
        this.image = builder.build();
        return this;
      }

      /**
       * Only __typename is required.
       */
      public GetAudiobookListingQuery.MainImage build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.MainImage(__typename, image);
      }
    }

    /**
     * One Image.Mapper, reused for every main image this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.MainImage> {
      final GetAudiobookListingQuery.Image.Mapper imageFieldMapper = new GetAudiobookListingQuery.Image.Mapper();

      @Override
      public GetAudiobookListingQuery.MainImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final GetAudiobookListingQuery.Image image = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetAudiobookListingQuery.Image>() {
          @Override
          public GetAudiobookListingQuery.Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        return new GetAudiobookListingQuery.MainImage(__typename, image);
      }
    }
  }

  /**
   * Holds the image on different thumbnails
   */
  public static class Image {
    /**
     * The two path fields are aliases of the same server field, fullpath, called with different
     * thumbnail arguments, "header" and "thumbnail". The reader looks up each value by its
     * response name, the first argument, so the aliases keep the two results apart within one
     * object.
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

    final String __typename;

    /**
     * Result of fullpath with thumbnail "header"; null when the server returns none.
     */
    @Nullable final String fullpath_header;

    /**
     * Result of fullpath with thumbnail "thumbnail"; null when the server returns none.
     */
    @Nullable final String fullpath_thumbnail;

    public Image(@NotNull String __typename, @Nullable String fullpath_header,
        @Nullable String fullpath_thumbnail) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullpath_header = fullpath_header;
      this.fullpath_thumbnail = fullpath_thumbnail;
    }

    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String fullpath_header() {
      return this.fullpath_header;
    }

    @Nullable
    public String fullpath_thumbnail() {
      return this.fullpath_thumbnail;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written under its alias, so output read back by the mapper lands in the same field.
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
      if (o instanceof GetAudiobookListingQuery.Image) {
        GetAudiobookListingQuery.Image that = (GetAudiobookListingQuery.Image) o;
        // Both path fields take part, each with a null-aware comparison.
        return ((this.__typename.equals(that.__typename)) && ((this.fullpath_header == null) ? (that.fullpath_header == null) : this.fullpath_header.equals(that.fullpath_header)))
          && ((this.fullpath_thumbnail == null) ? (that.fullpath_thumbnail == null) : this.fullpath_thumbnail.equals(that.fullpath_thumbnail));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds: type name, header path, then thumbnail path, with 0 for a null path.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fullpath_header == null) ? 0 : fullpath_header.hashCode();
        h *= 1000003;
        h ^= (fullpath_thumbnail == null) ? 0 : fullpath_thumbnail.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies all three fields so a changed image can be built from this one.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fullpath_header(this.fullpath_header)
        .fullpath_thumbnail(this.fullpath_thumbnail);
    }

    public static final class Builder {
      private String __typename;

      private String fullpath_header;

      private String fullpath_thumbnail;

      Builder() {
      }

      public GetAudiobookListingQuery.Image.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookListingQuery.Image.Builder fullpath_header(
          @Nullable String fullpath_header) {
        this.fullpath_header = fullpath_header;
        return this;
      }

      public GetAudiobookListingQuery.Image.Builder fullpath_thumbnail(
          @Nullable String fullpath_thumbnail) {
        this.fullpath_thumbnail = fullpath_thumbnail;
        return this;
      }

      /**
       * Fails if __typename was never set; the path fields may remain null.
       */
      public GetAudiobookListingQuery.Image build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.Image(__typename, fullpath_header, fullpath_thumbnail);
      }
    }

    /**
     * No nested objects, so it needs no child mappers: just three string reads by index.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Image> {
      @Override
      public GetAudiobookListingQuery.Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullpath_header = reader.readString($responseFields[1]);
        final String fullpath_thumbnail = reader.readString($responseFields[2]);
        return new GetAudiobookListingQuery.Image(__typename, fullpath_header, fullpath_thumbnail);
      }
    }
  }

  /**
   * Common type of the two audio file shapes, so Node can hold either one. The variant is chosen
   * at read time by the type name.
   */
  public interface Audiofile {
    final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Audiofile> {
      /**
       * A fragment field on __typename guarded by a type condition listing only "asset". The
       * fragment is mapped only when the object's type name satisfies that condition.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[] {
          "asset"
        })))
      };

      /**
       * One mapper per variant, created with this mapper and reused for every audio file it reads.
       */
      final GetAudiobookListingQuery.AsAsset.Mapper asAssetFieldMapper = new GetAudiobookListingQuery.AsAsset.Mapper();

      final GetAudiobookListingQuery.AsObject_Audiobook_audiofile.Mapper asObject_Audiobook_audiofileFieldMapper = new GetAudiobookListingQuery.AsObject_Audiobook_audiofile.Mapper();

      @Override
      public GetAudiobookListingQuery.Audiofile map(ResponseReader reader) {
        // readFragment yields null when the type condition does not match. A response with
        // __typename "asset" therefore produces an AsAsset, and any other type name falls through
        // to the plain variant below.
        GetAudiobookListingQuery.AsAsset asAsset = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<GetAudiobookListingQuery.AsAsset>() {
          @Override
          public GetAudiobookListingQuery.AsAsset read(ResponseReader reader) {
            return asAssetFieldMapper.map(reader);
          }
        });
        // Order matters: the specific fragment is tried first, and the catch-all mapper, which
        // reads only __typename, comes last.
        if (asAsset != null) {
          return asAsset;
        }
        // Reads only __typename from the same reader, so an audio file of any other type still
        // yields an object rather than null.
        return asObject_Audiobook_audiofileFieldMapper.map(reader);
      }
    }

    /**
     * Marshaller for this fragment.
     */
    ResponseFieldMarshaller marshaller();

    /**
     * Type name reported by the server. It is non-null in both variants because each constructor
     * checks it.
     */
    String __typename();
  }

  /**
   * Variant for audio files whose type name did not match "asset"; it carries nothing beyond the
   * type name.
   */
  public static class AsObject_Audiobook_audiofile implements GetAudiobookListingQuery.Audiofile {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    public AsObject_Audiobook_audiofile(@NotNull String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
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
      if (o instanceof GetAudiobookListingQuery.AsObject_Audiobook_audiofile) {
        GetAudiobookListingQuery.AsObject_Audiobook_audiofile that = (GetAudiobookListingQuery.AsObject_Audiobook_audiofile) o;
        // Equality depends on the type name alone.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One round: h = 1000003 XOR typeHash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies the type name into a fresh builder.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename);
    }

    public static final class Builder {
      private String __typename;

      Builder() {
      }

      public GetAudiobookListingQuery.AsObject_Audiobook_audiofile.Builder __typename(
          @NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookListingQuery.AsObject_Audiobook_audiofile build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.AsObject_Audiobook_audiofile(__typename);
      }
    }

    /**
     * Reads only __typename; any other fields in the object are ignored.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.AsObject_Audiobook_audiofile> {
      @Override
      public GetAudiobookListingQuery.AsObject_Audiobook_audiofile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new GetAudiobookListingQuery.AsObject_Audiobook_audiofile(__typename);
      }
    }
  }

  /**
   * Variant for audio files whose type name matched "asset". It adds fullpath, mimetype, filesize
   * and a metadata list, all nullable.
   */
  public static class AsAsset implements GetAudiobookListingQuery.Audiofile {
    /**
     * Indices used by both marshal and map. filesize is read as an int and metadata as a list of
     * objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fullpath", "fullpath", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mimetype", "mimetype", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("filesize", "filesize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("metadata", "metadata", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    @Nullable final String fullpath;

    @Nullable final String mimetype;

    @Nullable final Integer filesize;

    /**
     * Stored as passed. Changes made to this list after the first hashCode or toString call are
     * not reflected in the cached values.
     */
    @Nullable final List<GetAudiobookListingQuery.Metadatum> metadata;

    public AsAsset(@NotNull String __typename, @Nullable String fullpath,
        @Nullable String mimetype, @Nullable Integer filesize,
        @Nullable List<GetAudiobookListingQuery.Metadatum> metadata) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fullpath = fullpath;
      this.mimetype = mimetype;
      this.filesize = filesize;
      this.metadata = metadata;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Full path to the asset
     */
    @Nullable
    public String fullpath() {
      return this.fullpath;
    }

    @Nullable
    public String mimetype() {
      return this.mimetype;
    }

    @Nullable
    public Integer filesize() {
      return this.filesize;
    }

    @Nullable
    public List<GetAudiobookListingQuery.Metadatum> metadata() {
      return this.metadata;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], fullpath);
          writer.writeString($responseFields[2], mimetype);
          writer.writeInt($responseFields[3], filesize);
          // Each metadatum writes itself through its own marshaller, and each element is cast to
          // Metadatum.
          writer.writeList($responseFields[4], metadata, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((GetAudiobookListingQuery.Metadatum) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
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
      if (o instanceof GetAudiobookListingQuery.AsAsset) {
        GetAudiobookListingQuery.AsAsset that = (GetAudiobookListingQuery.AsAsset) o;
        // All five fields are compared. metadata uses list equality, so order matters.
        return ((this.__typename.equals(that.__typename)) && ((this.fullpath == null) ? (that.fullpath == null) : this.fullpath.equals(that.fullpath)))
          && ((this.mimetype == null) ? (that.mimetype == null) : this.mimetype.equals(that.mimetype))
          && ((this.filesize == null) ? (that.filesize == null) : this.filesize.equals(that.filesize))
          && ((this.metadata == null) ? (that.metadata == null) : this.metadata.equals(that.metadata));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds in declaration order, with 0 for each null field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (fullpath == null) ? 0 : fullpath.hashCode();
        h *= 1000003;
        h ^= (mimetype == null) ? 0 : mimetype.hashCode();
        h *= 1000003;
        h ^= (filesize == null) ? 0 : filesize.hashCode();
        h *= 1000003;
        h ^= (metadata == null) ? 0 : metadata.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Copies every field. The new builder shares the same metadata list reference.
     */
    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .fullpath(this.fullpath)
        .mimetype(this.mimetype)
        .filesize(this.filesize)
        .metadata(this.metadata);
    }

    public static final class Builder {
      private String __typename;

      private String fullpath;

      private String mimetype;

      private Integer filesize;

      private List<GetAudiobookListingQuery.Metadatum> metadata;

      Builder() {
      }

      public GetAudiobookListingQuery.AsAsset.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      /**
       * Full path to the asset
       */
      public GetAudiobookListingQuery.AsAsset.Builder fullpath(@Nullable String fullpath) {
        this.fullpath = fullpath;
        return this;
      }

      public GetAudiobookListingQuery.AsAsset.Builder mimetype(@Nullable String mimetype) {
        this.mimetype = mimetype;
        return this;
      }

      public GetAudiobookListingQuery.AsAsset.Builder filesize(@Nullable Integer filesize) {
        this.filesize = filesize;
        return this;
      }

      public GetAudiobookListingQuery.AsAsset.Builder metadata(
          @Nullable List<GetAudiobookListingQuery.Metadatum> metadata) {
        this.metadata = metadata;
        return this;
      }

      /**
       * Same list pattern as Books.edges: existing entries become builders with null slots kept,
       * the mutator edits the list, and each entry is rebuilt. The field always ends up as a new
       * non-null list, even when it was null and the mutator added nothing.
       */
      public GetAudiobookListingQuery.AsAsset.Builder metadata(
          Mutator<List<GetAudiobookListingQuery.Metadatum.Builder>> mutator) {
        Utils.checkNotNull(mutator, "mutator == null");
        List<GetAudiobookListingQuery.Metadatum.Builder> builder = new ArrayList<>();
        if (this.metadata != null) {
          for (GetAudiobookListingQuery.Metadatum _item : this.metadata) {
            builder.add(_item != null ? _item.toBuilder() : null);
          }
        }
        mutator.accept(builder);
        List<GetAudiobookListingQuery.Metadatum> newValue = new ArrayList<>();
        for (GetAudiobookListingQuery.Metadatum.Builder _item : builder) {
          newValue.add(_item != null ? _item.build() : null);
        }
        metadata = newValue;
        return this;
      }

      /**
       * Only __typename is required.
       */
      public GetAudiobookListingQuery.AsAsset build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.AsAsset(__typename, fullpath, mimetype, filesize, metadata);
      }
    }

    /**
     * One Metadatum.Mapper shared by all list items this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.AsAsset> {
      final GetAudiobookListingQuery.Metadatum.Mapper metadatumFieldMapper = new GetAudiobookListingQuery.Metadatum.Mapper();

      @Override
      public GetAudiobookListingQuery.AsAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String fullpath = reader.readString($responseFields[1]);
        final String mimetype = reader.readString($responseFields[2]);
        final Integer filesize = reader.readInt($responseFields[3]);
        // Each element is read as an object through the shared mapper, so a list of two metadata
        // entries gives two calls.
        final List<GetAudiobookListingQuery.Metadatum> metadata = reader.readList($responseFields[4], new ResponseReader.ListReader<GetAudiobookListingQuery.Metadatum>() {
          @Override
          public GetAudiobookListingQuery.Metadatum read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetAudiobookListingQuery.Metadatum>() {
              @Override
              public GetAudiobookListingQuery.Metadatum read(ResponseReader reader) {
                return metadatumFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetAudiobookListingQuery.AsAsset(__typename, fullpath, mimetype, filesize, metadata);
      }
    }
  }

  /**
   * Holds metadata attached to the audiofile
   */
  public static class Metadatum {
    /**
     * Three string fields, of which only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    @Nullable final String name;

    @Nullable final String type;

    /**
     * name and type may be null; __typename is checked.
     */
    public Metadatum(@NotNull String __typename, @Nullable String name, @Nullable String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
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
      if (o instanceof GetAudiobookListingQuery.Metadatum) {
        GetAudiobookListingQuery.Metadatum that = (GetAudiobookListingQuery.Metadatum) o;
        // Type names must match, and name and type are each compared null-aware.
        return ((this.__typename.equals(that.__typename)) && ((this.name == null) ? (that.name == null) : this.name.equals(that.name)))
          && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds: type name, name, then type, with 0 for each null field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static Builder builder() {
      return new Builder();
    }

    public Builder toBuilder() {
      return new Builder()
        .__typename(this.__typename)
        .name(this.name)
        .type(this.type);
    }

    public static final class Builder {
      private String __typename;

      private String name;

      private String type;

      Builder() {
      }

      public GetAudiobookListingQuery.Metadatum.Builder __typename(@NotNull String __typename) {
        this.__typename = __typename;
        return this;
      }

      public GetAudiobookListingQuery.Metadatum.Builder name(@Nullable String name) {
        this.name = name;
        return this;
      }

      public GetAudiobookListingQuery.Metadatum.Builder type(@Nullable String type) {
        this.type = type;
        return this;
      }

      /**
       * Fails if __typename was never set.
       */
      public GetAudiobookListingQuery.Metadatum build() {
        Utils.checkNotNull(__typename, "__typename == null");
        return new GetAudiobookListingQuery.Metadatum(__typename, name, type);
      }
    }

    /**
     * Three string reads in index order, with no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAudiobookListingQuery.Metadatum> {
      @Override
      public GetAudiobookListingQuery.Metadatum map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new GetAudiobookListingQuery.Metadatum(__typename, name, type);
      }
    }
  }

  /**
   * Holds the three operation variables twice: as Input wrappers, used for marshalling, and as a
   * name-to-value map of only the defined ones, returned by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> filter;

    private final Input<String> language;

    private final Input<Boolean> published;

    /**
     * Filled once in the constructor in the insertion order filter, language, published. Absent
     * inputs get no key at all.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, and called only by the query constructor after its null checks, so the
     * Input arguments here are non-null. For example, filter defined as "x", language absent and
     * published defined as null give the map {filter=x, published=null}.
     */
    Variables(Input<String> filter, Input<String> language, Input<Boolean> published) {
      this.filter = filter;
      this.language = language;
      this.published = published;
      if (filter.defined) {
        this.valueMap.put("filter", filter.value);
      }
      if (language.defined) {
        this.valueMap.put("language", language.value);
      }
      if (published.defined) {
        this.valueMap.put("published", published.value);
      }
    }

    public Input<String> filter() {
      return this.filter;
    }

    public Input<String> language() {
      return this.language;
    }

    public Input<Boolean> published() {
      return this.published;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes only the defined variables, in the same order as valueMap. A variable defined with
      // a null value is still written, and that null is handed to the writer.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (filter.defined) {
            writer.writeString("filter", filter.value);
          }
          if (language.defined) {
            writer.writeString("language", language.value);
          }
          if (published.defined) {
            writer.writeBoolean("published", published.value);
          }
        }
      };
    }
  }

  /**
   * Collects the three variables for a query. A variable never set stays absent and is left out of
   * the request entirely.
   */
  public static final class Builder {
    /**
     * Input.absent() marks a variable that will not be sent, unlike one that is defined as null.
     */
    private Input<String> filter = Input.absent();

    private Input<String> language = Input.absent();

    private Input<Boolean> published = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the variable as defined even when filter is null, so passing null
     * sends an explicit null rather than leaving the variable out. filterInput(Input.absent())
     * leaves it out again.
     */
    public GetAudiobookListingQuery.Builder filter(@Nullable String filter) {
      this.filter = Input.fromNullable(filter);
      return this;
    }

    /**
     * Same defined-even-when-null behaviour as filter. This value feeds the server argument
     * defaultLanguage.
     */
    public GetAudiobookListingQuery.Builder language(@Nullable String language) {
      this.language = Input.fromNullable(language);
      return this;
    }

    /**
     * Same defined-even-when-null behaviour as filter.
     */
    public GetAudiobookListingQuery.Builder published(@Nullable Boolean published) {
      this.published = Input.fromNullable(published);
      return this;
    }

    /**
     * Takes a ready Input wrapper, which lets the caller choose between absent and defined. The
     * wrapper itself must not be null.
     */
    public GetAudiobookListingQuery.Builder filterInput(@NotNull Input<String> filter) {
      this.filter = Utils.checkNotNull(filter, "filter == null");
      return this;
    }

    public GetAudiobookListingQuery.Builder languageInput(@NotNull Input<String> language) {
      this.language = Utils.checkNotNull(language, "language == null");
      return this;
    }

    public GetAudiobookListingQuery.Builder publishedInput(@NotNull Input<Boolean> published) {
      this.published = Utils.checkNotNull(published, "published == null");
      return this;
    }

    /**
     * Passes the current wrappers to the query constructor. The builder stays usable, so calling
     * build twice gives two separate queries with equal variables.
     */
    public GetAudiobookListingQuery build() {
      return new GetAudiobookListingQuery(filter, language, published);
    }
  }
}
