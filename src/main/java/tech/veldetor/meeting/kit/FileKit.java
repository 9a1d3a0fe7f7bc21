package tech.veldetor.meeting.kit;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具
 */
public class FileKit {

    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * The file's name, with an extension that matches the image inside. A name that already has
     * an extension is kept; otherwise the extension is taken from the decoded image type, for
     * example "head" holding a JPEG gives "head.jpg". A file that is not a readable image keeps
     * its bare name.
     */
    public static String getImageRealNameWithExt(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot > 0 && dot < name.length() - 1) {
            return name;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        String ext = extensionOf(options.outMimeType);
        return TextUtils.isEmpty(ext) ? name : name + "." + ext;
    }

    private static String extensionOf(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        switch (mimeType) {
            case "image/jpeg":
                return "jpg";
            case "image/png":
                return "png";
            case "image/gif":
                return "gif";
            case "image/webp":
                return "webp";
            case "image/bmp":
            case "image/x-ms-bmp":
                return "bmp";
            case "image/heif":
            case "image/heic":
                return "heic";
            default:
                // "image/xyz" gives "xyz".
                int slash = mimeType.indexOf('/');
                return slash >= 0 ? mimeType.substring(slash + 1) : null;
        }
    }

    /**
     * The whole file in memory.
     */
    public static byte[] readFile(File file) throws IOException {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(file.length(), 0));
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    /**
     * Creates the folder and any missing parents. True if it exists afterwards.
     */
    public static boolean mkdirs(String dirPath) {
        File dir = new File(dirPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Zips everything under srcPath into zipFilePath (replaced if present). Entries are named
     * relative to srcPath's parent, so the archive holds one top folder named like srcPath; a
     * single file is stored under its own name. Failures, such as "No such file or directory" for a
     * missing source or "Permission denied", come out as the IOException.
     */
    public static void zipFolder(String srcPath, String zipFilePath) throws IOException {
        File src = new File(srcPath);
        if (!src.exists()) {
            throw new IOException(srcPath + ": No such file or directory");
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            addToZip(zos, src, src.getName(), new File(zipFilePath).getAbsoluteFile());
        }
    }

    private static void addToZip(ZipOutputStream zos, File file, String entryName, File zipFile) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(entryName + "/"));
                zos.closeEntry();
                return;
            }
            for (File child : children) {
                addToZip(zos, child, entryName + "/" + child.getName(), zipFile);
            }
            return;
        }
        // The archive may be written inside the folder being zipped; never add it to itself.
        if (file.getAbsoluteFile().equals(zipFile)) {
            return;
        }
        zos.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                zos.write(buffer, 0, read);
            }
        }
        zos.closeEntry();
    }
}
