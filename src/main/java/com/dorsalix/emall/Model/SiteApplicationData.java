/*
 * Holds one step entry (a title, a time, two status ints and two image ints), all fixed by the
 * constructor, since there are no setters.
 */
package com.dorsalix.emall.Model;

public class SiteApplicationData {
    private int currentNode;
    private int stepStatus;
    private int grayImage;
    private int greenImage;
    private String title;
    private String time;

    /**
     * The arguments come in a different order than the fields: new SiteApplicationData("A", 1, 2,
     * "t", 3, 4) gives stepStatus 1, currentNode 2, grayImage 3 and greenImage 4, and swapped int
     * arguments still compile.
     */
    public SiteApplicationData(String title, int stepStatus, int currentNode, String time, int grayImage, int greenImage) {
        this.title = title;
        this.stepStatus = stepStatus;
        this.currentNode = currentNode;
        this.grayImage = grayImage;
        this.greenImage = greenImage;
        this.time = time;
    }

    public int getCurrentNode() {
        return currentNode;
    }

    public int getGrayImage() {
        return grayImage;
    }

    public int getGreenImage() {
        return greenImage;
    }

    public int getStepStatus() {
        return stepStatus;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
