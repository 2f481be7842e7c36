package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto's TImage: the file of a taken or picked picture. Nothing is compressed,
 * so the compressed path is the original one.
 */
public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return originalPath;
    }
}
