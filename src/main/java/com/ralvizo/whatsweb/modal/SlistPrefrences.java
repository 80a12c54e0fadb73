/*
 * A dialog preference that shows the layout held in mDialogLayoutRes and reads its XML default as
 * an int. The initial value passed in is not used.
 */
package com.ralvizo.whatsweb.modal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class SlistPrefrences extends DialogPreference {
    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // If the default attribute is absent, this falls back to 0.
        return a.getInt(index, 0);
    }

    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
    }

    public String getDefaultText() {
        return "";
    }

    public int mDialogLayoutRes = com.ralvizo.whatsweb.R.layout.list_storage;

    /**
     * Returns the field, so assigning mDialogLayoutRes before the dialog opens changes which
     * layout it shows.
     */
    @Override
    public int getDialogLayoutResource() {
        return mDialogLayoutRes;
    }

    public SlistPrefrences(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlistPrefrences(Context context, AttributeSet attrs, int defStyle) {
        // The same defStyle value is passed as both the style attribute and the style resource.
        super(context, attrs, defStyle, defStyle);
    }
}
