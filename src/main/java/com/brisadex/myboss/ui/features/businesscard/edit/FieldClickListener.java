/*
 * Holds one field's click context and, on each click, passes it with the clicked view to the
 * fragment's static field-click handler.
 */
package com.brisadex.myboss.ui.features.businesscard.edit;

import android.view.View;

import com.brisadex.myboss.databinding.TextItemWithDividersBinding;
import com.brisadex.myboss.models.VCardField;

import java.util.List;

/**
 * Click listener for an editable business card field; forwards the click to the fragment.
 */
public final class FieldClickListener implements View.OnClickListener {
    /**
     * Every reference is fixed at construction, so each click sends the same objects.
     */
    public final TextItemWithDividersBinding binding;
    public final VCardField[] editableFields;
    public final VCardField field;
    public final List textViews;
    public final EditBusinessCardFragment fragment;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public FieldClickListener(EditBusinessCardFragment editBusinessCardFragment, VCardField vCardField, List list, TextItemWithDividersBinding textItemWithDividersBinding, VCardField[] vCardFieldArr) {
        this.fragment = editBusinessCardFragment;
        this.field = vCardField;
        this.textViews = list;
        this.binding = textItemWithDividersBinding;
        this.editableFields = vCardFieldArr;
    }

    @Override
    public final void onClick(View v) {
        // The fragment is passed explicitly because the handler is static; the clicked view goes
        // last.
        EditBusinessCardFragment.handleFieldClick(this.fragment, this.field, this.textViews, this.binding, this.editableFields, v);
    }
}
