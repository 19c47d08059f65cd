package jp.co.norlerio.riaju.common;

/**
 * The name a voice or alarm file is kept under in FileUtil's voice/ or alarm/ folder.
 */
public class UrlToFilePathUtil {

    /**
     * The last path segment of the URL, without query or fragment, so that a URL and its bare file
     * name ("http://host/voice/c1_v1.ogg" and "c1_v1.ogg") name the same file.
     */
    public static String toFilePath(String url) {
        String path = url.replaceFirst("[?#].*$", "");
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
