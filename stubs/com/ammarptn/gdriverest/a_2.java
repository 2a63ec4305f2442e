package com.ammarptn.gdriverest;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.drive.DriveFileInfo;

/**
 * Stand-in for the Google Drive REST helper (there is no Drive service here). It keeps each
 * account's "Drive" in a folder of this machine, under the folder that the system property
 * "gdrive.folder" names (the app's files folder when unset): a folder id is a sub-folder's name,
 * a file id is its path relative to the account's folder. Each call runs on a background thread
 * and returns a Task, as the real helper does.
 */
public class a_2 {
    private final File root;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public a_2(Context context, String account) {
        this.root = new File(System.getProperty("gdrive.folder", new File(context.getFilesDir(), "gdrive").getPath()), account);
    }

    /** Creates the folder if needed and returns its id. */
    public Task<String> b(String folderName) {
        return Tasks.call(executor, () -> {
            new File(root, folderName).mkdirs();
            return folderName;
        });
    }

    /** Downloads the file with the given id into target. */
    public Task<Void> c(File target, String fileId) {
        return Tasks.call(executor, () -> {
            File source = new File(root, fileId);
            if (!source.isFile()) {
                throw new FileNotFoundException(fileId);
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return null;
        });
    }

    /** Lists every file kept; a query is not supported, as the callers pass none. */
    public Task<List<DriveFileInfo>> d(String query) {
        return Tasks.call(executor, () -> {
            List<DriveFileInfo> files = new ArrayList<>();
            File[] folders = root.listFiles();
            if (folders != null) {
                for (File folder : folders) {
                    File[] children = folder.listFiles();
                    if (children == null) {
                        continue;
                    }
                    for (File f : children) {
                        files.add(new DriveFileInfo(folder.getName() + "/" + f.getName(), f.getName(), f.lastModified()));
                    }
                }
            }
            return files;
        });
    }

    /** Uploads file into the folder with the given id. */
    public Task<DriveFileInfo> e(File file, String mimeType, String folderId) {
        return Tasks.call(executor, () -> {
            File folder = new File(root, folderId);
            folder.mkdirs();
            File target = new File(folder, file.getName());
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new DriveFileInfo(folderId + "/" + file.getName(), file.getName(), target.lastModified());
        });
    }
}
