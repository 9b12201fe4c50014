/*
 * Dialog with two text fields for a new photo album; cancel only closes it, while confirm closes
 * it and passes the name and description texts to the listener.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenrator.hhh.pension.R;

/**
 * Asks for a new album's name and description; 确定 reports both through exit and closes.
 */
public class AddPotoAlbumDialog extends Dialog {
    exitListener listener;

    public AddPotoAlbumDialog(Context context, exitListener listener) {
        super(context, R.style.enterDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_poto_album);
        // Final so the confirm handler reads the fields' contents at tap time, not at creation.
        final EditText name = findViewById(R.id.name);
        final EditText desc = findViewById(R.id.desc);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The texts go out unchecked, so empty strings reach the listener and any
                // validation is up to the caller.
                listener.exit(name.getText().toString(), desc.getText().toString());
            }
        });
    }

    public interface exitListener {
        void exit(String name, String second);
    }
}
