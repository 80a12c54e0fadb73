/*
 * An EditText that draws its own PIN display: a row of charCount underlined slots, each showing
 * one typed character centred above its line. Every constructor runs initAttributes, which turns
 * the dp fields into px, takes slot colours from the theme, reads android:maxLength as the slot
 * count, blocks the selection action mode and wraps clicks so the cursor moves to the end. onDraw
 * then sizes the slots from the view width and colours each underline by focus and by whether it
 * is the next slot to fill.
 */
package com.ralvizo.whatsweb.ui.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ralvizo.whatsweb.R;

@SuppressLint("AppCompatCustomView")
public class PinEntryEditText extends EditText {
    public static final String XML_NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * These dp values become px in initAttributes, which every constructor calls.
     */
    public float lineWidth = 1;//1dp
    public float focusedLineWidth = 2;//2dp
    public float charSize;   // in px
    public float charSpacing = 24; // in dp
    /**
     * A float, so the size arithmetic in onDraw runs in floating point.
     */
    public float charCount = 4;
    public Paint paint;
    public float textBottomPadding = 8; //dp
    /**
     * Each row pairs with the entry in stateColors at the same index.
     */
    public int[][] stateList = new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_focused},  {-android.R.attr.state_focused}};
    public int[] stateColors = new int[]{
            Color.WHITE,
            Color.WHITE,
            Color.GRAY
    };
    public int maxLength = 4;
    public ColorStateList colorStateList = new ColorStateList(stateList, stateColors);
    /**
     * Receives clicks forwarded by the internal listener set in initAttributes.
     */
    public OnClickListener clickListener;

    public PinEntryEditText(Context context) {
        this(context, null);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {

        float density = context.getResources().getDisplayMetrics().density;
        lineWidth *= density;
        focusedLineWidth *= density;

        // The underlines use a copy of the text paint, so changing their stroke and colour leaves
        // the paint used for characters untouched.
        paint = new Paint(getPaint());
        paint.setStrokeWidth(lineWidth);

        // In the layout editor preview the theme lookups are skipped.
        if (!isInEditMode()){
                TypedValue typedValue =new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorControlActivated,typedValue,true);
                stateColors[0]=typedValue.data;
                context.getTheme().resolveAttribute(R.attr.colorPrimaryDark,typedValue,true);
                stateColors[1]=typedValue.data;
                context.getTheme().resolveAttribute(R.attr.colorControlHighlight,typedValue,true);
                stateColors[2]=typedValue.data;
            }
        // Removing the background leaves only the drawn underlines visible.
        setBackgroundResource(0);

        // At density 2, the 24 dp spacing becomes 48 px.
        charSpacing *= density;
        textBottomPadding *= density;
        // android:maxLength sets the slot count and defaults to 4, as it does without attrs.
        maxLength = attrs == null ? 4 : attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", 4);
        charCount=maxLength;
        // super is called because this class's own override throws. Returning false from
        // onCreateActionMode keeps the copy and paste mode from starting.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }

            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });

        // super is needed here because the override below only stores the listener. Moving the
        // selection to the end keeps new digits going into the next empty slot.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(getText().length());
                if(clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With 400 px free, 48 px spacing and 4 slots, each slot is (400 - 3 * 48) / 4 = 64 px. A
        // negative spacing makes gaps as wide as slots, giving 400 / 7 ≈ 57.1 px.
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        if (charSpacing < 0) {
            charSize = (availableWidth / (charCount * 2 - 1));
        } else {
            charSize = (availableWidth - (charSpacing * (charCount - 1))) / charCount;
        }

        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        // The per-character widths are used to centre each character within its slot.
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < charCount; i++) {

            boolean isTopOfTheStack=false;
            // This marks the slot right after the last typed character. When every slot is filled,
            // no slot is marked.
            if (i == textLength) {
                isTopOfTheStack = true;
            }
            // When focused, lines are thicker and the next slot gets the selected colour;
            // otherwise all lines use the thin width and the unfocused colour.
            if (isFocused()){
                paint.setStrokeWidth(focusedLineWidth);
                paint.setColor(colorStateList.getColorForState(new int[]{android.R.attr.state_focused}, Color.WHITE));
                if (isTopOfTheStack) {
                    paint.setColor(colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, Color.WHITE));
                }
            }else {
                    paint.setStrokeWidth(lineWidth);
                paint.setColor(colorStateList.getColorForState(new int[]{-android.R.attr.state_focused}, Color.WHITE));
            }


            // Underline for each pin
            canvas.drawLine(startX, bottom, startX + charSize, bottom, paint);

            // Characters past charCount are never drawn, because the loop stops at the slot count.
            if (getText().length() > i) {
                float middle = startX + charSize / 2;
                // The baseline sits textBottomPadding above the underline.
                canvas.drawText(text, i, i + 1,
                        middle - textWidths[i] / 2, bottom - textBottomPadding, getPaint());
            }

            // With negative spacing each step covers one slot plus an equal gap.
            if (charSpacing < 0) {
                startX += charSize * 2;
            } else {
                startX += charSize + charSpacing;
            }
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Throwing keeps callers from replacing the callback that blocks the action mode.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only stores the listener; the wrapper installed in initAttributes calls it after moving
        // the cursor.
        clickListener = l;
    }

}
