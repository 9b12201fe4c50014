/*
 * Resolves a picked Uri to a filesystem path. A file Uri gives its own path. Document Uris from
 * the external-storage, downloads and media providers are mapped through their document id. Any
 * other content Uri is looked up by the MediaStore DATA column through queryData. Every case that
 * yields no path ends in URISyntaxException, which getPathUtil turns into null.
 */
package com.fenrator.hhh.pension.tools;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * Turns a picked file's Uri (file://, a MediaStore content:// Uri, or a storage-provider document)
 * into a file path.
 */
public class Util {

    /**
     * Throws URISyntaxException when no file path can be found for uri.
     */
    public static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        String path = null;
        // A null uri, or a scheme other than file or content, leaves path null and so ends in the
        // exception below.
        if (uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if (uri != null && "content".equalsIgnoreCase(uri.getScheme())) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form "volume-or-type:rest", so "primary:DCIM/a.jpg" splits
                // into "primary" and "DCIM/a.jpg".
                String[] split = docId.split(":");
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // The "primary" volume maps to the external storage directory, and any other
                    // volume id becomes a folder under /storage. For example, "primary:DCIM/a.jpg"
                    // gives the external storage path plus "/DCIM/a.jpg".
                    String root = "primary".equalsIgnoreCase(split[0]) ? Environment.getExternalStorageDirectory().toString() : "/storage/" + split[0];
                    path = root + "/" + (split.length > 1 ? split[1] : "");
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    try {
                        // A downloads id is either "raw:" followed by a path, which is used as it
                        // is, or a numeric row id that is looked up in the public downloads table.
                        // A non-numeric id makes Long.parseLong throw, and path stays null.
                        path = docId.startsWith("raw:") ? docId.substring(4) : queryData(context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId)), null, null);
                    } catch (NumberFormatException e) {
                        path = null;
                    }
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    // The part before the colon picks the media table, with anything other than
                    // image or video falling to audio. The part after the colon is used as the row
                    // _id.
                    Uri contentUri = "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    path = queryData(context, contentUri, "_id=?", new String[]{split[1]});
                }
            } else {
                // A content Uri that is not a document is queried directly for its DATA column.
                path = queryData(context, uri, null, null);
            }
        }
        if (path == null) {
            throw new URISyntaxException(String.valueOf(uri), "No file path for this Uri");
        }
        return path;
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        // Only the DATA column is requested, and try-with-resources closes the cursor, including
        // when the query returns null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Any query failure is printed and falls through to null, which getFilePath then
            // reports as URISyntaxException.
            e.printStackTrace();
        }
        return null;
    }
}
