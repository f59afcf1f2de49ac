/*
 * Deletes files and directory trees, and copies and moves single files. deleteRecursive and
 * deleteEntry call each other through deleteContents. deleteContents keeps deleting after a
 * failure and rethrows the last one. A symbolic link is removed itself without its target's
 * contents being deleted. moveFile tries a rename first and falls back to a copy followed by a
 * quiet delete of the source.
 */
package com.dratevan.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File deletion, copy and move helpers.
 */
public final class FileOps {

    /**
     * Deletes recursive file.
     */
    public static void deleteRecursive(File directory) throws IOException {
        if (!directory.exists()) {
            return;
        }

        // For a link, only the link is removed by the delete below; the contents it points at are
        // left alone.
        if (!isSymbolicLink(directory)) {
            deleteContents(directory);
        }

        if (!directory.delete()) {
            String message = "Unable to delete directory " + directory + ".";
            throw new IOException(message);
        }
    }

    public static void deleteContents(File directory) throws IOException {
        if (!directory.exists()) {
            throw new IllegalArgumentException(directory + " does not exist");
        }

        if (!directory.isDirectory()) {
            throw new IllegalArgumentException(directory + " is not a directory");
        }

        File[] files = directory.listFiles();
        if(files == null) {
            // null if the directory could not be listed
            throw new IOException("Failed to list contents of " + directory);
        }

        // Only the most recent failure is kept and rethrown, and the remaining entries are still
        // attempted.
        IOException exception = null;
        for (File file : files) {
            try {
                deleteEntry(file);
            } 
            catch (IOException ioe) {
                exception = ioe;
            }
        }

        if(exception != null) {
            throw exception;
        }
    }

    public static void deleteEntry(File file) throws IOException {
        if (file.isDirectory()) {
            deleteRecursive(file);
        } 
        else {
            // Existence is read before deleting so a failure can be told apart: a missing file
            // gives FileNotFoundException, any other failure gives IOException.
            boolean filePresent = file.exists();
            if (!file.delete()) {
                if (!filePresent) {
                    throw new FileNotFoundException("File does not exist: " + file);
                }
                
                String message = "Unable to delete file: " + file;
                
                throw new IOException(message);
            }
        }
    }
    
    /**
     * Silent deletion (no exception anyway)
     */
    public static void deleteQuietly(File file) {
        // Catches Throwable, so unchecked exceptions are swallowed as well.
        try {
            deleteEntry(file);
        }
        catch (Throwable ignored) {
        }
    }

    public static void copyFile(File fromFile, File toFile) throws IOException, InterruptedException {
        // The result of mkdirs is not checked, so a failure to create the parents shows up only
        // when the output stream is opened.
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        
        IOUtils.copyAndClose(new FileInputStream(fromFile), new FileOutputStream(toFile));
    }

    public static void moveFile(File fromFile, File toFile) throws IOException, InterruptedException {
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        
        // If renameTo fails, for example across file systems, the content is copied instead. The
        // source is then deleted quietly, so it stays in place if that delete fails.
        if(!fromFile.renameTo(toFile)) {
            copyFile(fromFile, toFile);
            deleteQuietly(fromFile);
        }
    }

    private static boolean isSymbolicLink(File path) throws IOException {
        if (path == null) {
            throw new NullPointerException("File must not be null");
        }
        
        // Only the parent is canonicalized, so the comparison below differs only when the last
        // path element is itself a link. Example: /a/link pointing to /b gives fixed /a/link,
        // whose canonical form is /b while its absolute form is /a/link, so the result is true.
        File fixedFile = path;
        if (path.getParent() != null) {
            File canonicalDir = path.getParentFile().getCanonicalFile();
            fixedFile = new File(canonicalDir, path.getName());
        }
        return !fixedFile.getCanonicalFile().equals(fixedFile.getAbsoluteFile());
    }
}
