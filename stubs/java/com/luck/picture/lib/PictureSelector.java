// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector), written from this app's calls: the chain opens the
// system's image picker for a result, and obtainMultipleResult copies each picked image into the app's cache folder.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The app context of the last create(), used by obtainMultipleResult to copy the picked files. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored, and forResult always asks for images, where the real selector also
     * opens video or audio galleries.
     */
    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel();
    }

    /** The picked images as LocalMedia; items that cannot be read are left out. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>();
        ContentResolver resolver = appContext.getContentResolver();
        for (Uri uri : uris) {
            String name = String.valueOf(uri.getLastPathSegment()).replaceAll("[^A-Za-z0-9._-]", "_");
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            if (ext != null && !name.endsWith("." + ext)) name += "." + ext;
            File copy = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                result.add(new LocalMedia(copy.getAbsolutePath(), copy.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                Log.e("PictureSelector", "cannot copy " + uri, e);
            }
        }
        return result;
    }

    /** The chained settings; only maxSelectNum and forResult have an effect here. */
    public class SelectionModel {

        private int maxSelectNum = 1;

        public SelectionModel maxSelectNum(int n) {
            maxSelectNum = n;
            return this;
        }

        /**
         * This setter and those after it are ignored, so the cropping, compressing and camera
         * entry of the real selector do not happen here.
         */
        public SelectionModel minSelectNum(int n) {
            return this;
        }

        public SelectionModel imageSpanCount(int n) {
            return this;
        }

        public SelectionModel selectionMode(int mode) {
            return this;
        }

        public SelectionModel previewImage(boolean b) {
            return this;
        }

        public SelectionModel previewVideo(boolean b) {
            return this;
        }

        public SelectionModel enablePreviewAudio(boolean b) {
            return this;
        }

        public SelectionModel isCamera(boolean b) {
            return this;
        }

        public SelectionModel isZoomAnim(boolean b) {
            return this;
        }

        public SelectionModel sizeMultiplier(float f) {
            return this;
        }

        public SelectionModel enableCrop(boolean b) {
            return this;
        }

        public SelectionModel compress(boolean b) {
            return this;
        }

        public SelectionModel hideBottomControls(boolean b) {
            return this;
        }

        public SelectionModel isGif(boolean b) {
            return this;
        }

        public SelectionModel openClickSound(boolean b) {
            return this;
        }

        public SelectionModel previewEggs(boolean b) {
            return this;
        }

        public SelectionModel minimumCompressSize(int kb) {
            return this;
        }

        public SelectionModel synOrAsy(boolean b) {
            return this;
        }

        public SelectionModel rotateEnabled(boolean b) {
            return this;
        }

        public SelectionModel videoQuality(int q) {
            return this;
        }

        public SelectionModel videoMaxSecond(int s) {
            return this;
        }

        public SelectionModel videoMinSecond(int s) {
            return this;
        }

        public SelectionModel recordVideoSecond(int s) {
            return this;
        }

        public SelectionModel isDragFrame(boolean b) {
            return this;
        }

        /** Starts the system's image picker; its answer comes to the activity's onActivityResult under requestCode. */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker sets no upper limit, so more than maxSelectNum images can come
            // back; the real selector stops at the maximum.
            if (maxSelectNum > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
