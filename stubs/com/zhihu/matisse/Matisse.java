// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central):
// starts a media pick and reads its result. The pick goes to the system picker, so the result is
// the picker's intent: its data uri or its clip data.
package com.zhihu.matisse;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Begins a pick of the given types; mediaTypeExclusive keeps images and videos apart. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes, mediaTypeExclusive);
    }

    /** The uris the user picked, in order; empty when there are none. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * File paths of the picked items. A content uri gives the file the media store names, or,
     * when there is no readable file, a copy of its content in the app's cache folder.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Application app = currentApplication();
        for (Uri uri : obtainResult(data)) {
            String path = app == null ? uri.getPath() : pathOf(app.getContentResolver(), app.getCacheDir(), uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String pathOf(ContentResolver resolver, File cacheDir, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no DATA column: copy the content below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File out = new File(cacheDir, "picked_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + (extension == null ? "" : "." + extension));
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
