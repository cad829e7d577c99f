package com.wellebex.imageacquisition.mutilimagechoose.model;

/**
 * An image to preview: a Bitmap or a path/URL, and its type ("2" for a GIF).
 */
public class ImageTypeBean {
    private Object url;
    private String type;

    public ImageTypeBean(Object url, String type) {
        this.url = url;
        this.type = type;
    }

    public Object getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
