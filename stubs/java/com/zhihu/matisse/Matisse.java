// Stand-in for Matisse (com.zhihu.matisse): starts the system picker (ACTION_GET_CONTENT) for the asked types and
// reads the chosen uris and file paths back from the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private static Context appContext;
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = (activity != null ? activity : fragment.getActivity()).getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The second argument is not used by the system picker. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, int unused) {
        return choose(mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // A null intent gives an empty list here; the library's obtainResult reads an extra from
        // the intent and would throw on null.
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** File paths of the chosen items; a content uri without a file path is given as the uri text. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
            if (path == null && appContext != null) {
                try (Cursor c = appContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    if (c != null && c.moveToFirst()) {
                        path = c.getString(0);
                    }
                } catch (RuntimeException e) {
                    path = null;
                }
            }
            paths.add(path != null ? path : uri.toString());
        }
        return paths;
    }

    /** No selection is kept between picks: the system picker holds it. */
    public static void clearSelected() {
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        /**
         * Unlike the library, which throws IllegalArgumentException for a value below one, any
         * value is taken; above one it only turns on multiple picks in the system picker, which
         * does not cap how many are chosen.
         */
        public SelectionCreator maxSelectable(int max) {
            maxSelectable = max;
            return this;
        }

        /** Look of Matisse's own grid; the system picker has its own. */
        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator gridExpectedSize(int size) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator spanCount(int spanCount) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine engine) {
            return this;
        }

        public void forResult(int requestCode) {
            String[] types = new String[mimeTypes.size()];
            boolean images = true;
            int i = 0;
            for (MimeType t : mimeTypes) {
                types[i++] = t.mime;
                images &= t.mime.startsWith("image/");
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(images ? "image/*" : "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
