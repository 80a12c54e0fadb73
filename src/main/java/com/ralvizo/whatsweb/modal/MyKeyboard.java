/*
 * A numeric keypad view that inflates its own layout of ten digit keys and a delete key and types
 * into whatever InputConnection it has been given. initView wires every key to this object as
 * click listener and fills keyValues, which maps each digit key's view id to the text it types.
 * onClick either commits that digit or deletes through the connection. setInputConnection must be
 * called before keys do anything, since clicks are ignored while the connection is null.
 */
package com.ralvizo.whatsweb.modal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvizo.whatsweb.R;

public class MyKeyboard extends LinearLayout implements View.OnClickListener {

    public TextView button1;
    public TextView button2;
    public TextView button3;
    public TextView button4;
    public TextView button5;
    public TextView button6;
    public TextView button7;
    public TextView button8;
    public TextView button9;
    public TextView button0;
    public ImageView deleteButton;
    public InputConnection inputConnection;
    public SparseArray<String> keyValues = new SparseArray<>();

    public MyKeyboard(Context context) {
        this(context, null, 0);
    }
    /**
     * Only this constructor calls initView, and the other two chain into it, so every instance is
     * wired up once.
     */
    public MyKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public MyKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }
    public final void initView(Context context){
        LayoutInflater inflater= LayoutInflater.from(context);
        // attachToRoot is true, so the inflated keys become children of this view and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.layoutkeyboard,this,true);
        button1=findViewById(R.id.Button1);
        button1.setOnClickListener(this);
        button2=findViewById(R.id.Button2);
        button2.setOnClickListener(this);
        button3=findViewById(R.id.Button3);
        button3.setOnClickListener(this);
        button4=findViewById(R.id.Button4);
        button4.setOnClickListener(this);
        button5=findViewById(R.id.Button5);
        button5.setOnClickListener(this);
        button6=findViewById(R.id.Button6);
        button6.setOnClickListener(this);
        button7=findViewById(R.id.Button7);
        button7.setOnClickListener(this);
        button8=findViewById(R.id.Button8);
        button8.setOnClickListener(this);
        button9=findViewById(R.id.Button9);
        button9.setOnClickListener(this);
        button0=findViewById(R.id.Button0);
        button0.setOnClickListener(this);
        deleteButton=findViewById(R.id.Buttondelete);
        deleteButton.setOnClickListener(this);

        // The delete key is left out of this map on purpose, because onClick handles it by id
        // before any lookup.
        keyValues.put(R.id.Button1,"1");
        keyValues.put(R.id.Button2,"2");
        keyValues.put(R.id.Button3,"3");
        keyValues.put(R.id.Button4,"4");
        keyValues.put(R.id.Button5,"5");
        keyValues.put(R.id.Button6,"6");
        keyValues.put(R.id.Button7,"7");
        keyValues.put(R.id.Button8,"8");
        keyValues.put(R.id.Button9,"9");
        keyValues.put(R.id.Button0,"0");
    }
    @Override
    public void onClick(View view) {
        // Without a connection there is no target, so the click is dropped.
        if (inputConnection==null){
            return;
        }
        if (view.getId()==R.id.Buttondelete){
            // Backspace
            CharSequence selectedText = inputConnection.getSelectedText(0);
            // With no selection (null or empty) one character before the cursor is removed;
            // otherwise committing empty text replaces the selected range.
            if (TextUtils.isEmpty(selectedText)){
                // no selection, so delete previous character
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                // delete the selection
                inputConnection.commitText("", 1);
            }
        }else {
            // Only the ten digit keys reach this branch, since the delete key is the only other
            // view given this listener. A newCursorPosition of 1 leaves the cursor after the
            // inserted digit.
            String value=keyValues.get(view.getId());
            inputConnection.commitText(value,1);
        }
    }
    public void setInputConnection(InputConnection ic) {
        this.inputConnection = ic;
    }



}
