/*
 * Shows the albums in a vertical list through PhotoAlbumListAdapter and, on confirm, scans those
 * same objects for the checked flag to find the target album. The adapter is given the very list
 * the confirm handler later scans, so the ischecked values on those objects when confirm is tapped
 * decide the result.
 */
package com.fenrator.hhh.pension.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrator.hhh.pension.R;
import com.fenrator.hhh.pension.adapter.PhotoAlbumListAdapter;
import com.fenrator.hhh.pension.responsebean.GetPhotoAlbumRsp;

import java.util.ArrayList;

/**
 * Picks the album to move photos to, one at most (PhotoAlbumListAdapter). "确定" closes it and
 * calls exit with the checked album's id, or "" when none is checked; "取消" only closes it.
 */
public class MovePotoDialog extends Dialog {

    private exitListener listener;
    private ArrayList<GetPhotoAlbumRsp> list;

    public MovePotoDialog(Context context, exitListener listener, ArrayList<GetPhotoAlbumRsp> list) {
        super(context, R.style.enterDialog);
        this.listener = listener;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_move_poto);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PhotoAlbumListAdapter(getContext(), list));
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "";
                // Walks the whole list without stopping, so if several albums were checked the
                // last one in list order wins; with none checked, or an empty list, id stays "".
                for (GetPhotoAlbumRsp album : list) {
                    if (album.ischecked) {
                        id = album.id;
                    }
                }
                // Closes before the callback, as the other dialogs here do.
                dismiss();
                listener.exit(id);
            }
        });
    }

    public interface exitListener {
        void exit(String id);
    }
}
