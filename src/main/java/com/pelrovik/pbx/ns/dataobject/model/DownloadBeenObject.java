package com.pelrovik.pbx.ns.dataobject.model;

/**
 * Progress of one file download on the device; it is never read from a response.
 */
public class DownloadBeenObject {

    private int percent;
    private String name;
    private String url;
    private String path;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
