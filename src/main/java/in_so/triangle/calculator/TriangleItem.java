/*
 * Holds one grid entry: a title, an HTML description and a drawable resource id. The constructor
 * sets them once, and getters read them.
 */
package in_so.triangle.calculator;

public class TriangleItem
{
    int imageRes;
    String description;
    String title;


    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public TriangleItem (String title, String description, int  imageRes){
        this.imageRes = imageRes;
        this.description = description;
        this.title = title;
    }
}
