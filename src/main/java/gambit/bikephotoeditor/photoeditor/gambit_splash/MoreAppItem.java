/*
 * Plain holder for one promoted app from the more-apps response: its name, icon URL, store link
 * and id. The id has a setter but no getter, so only this class can read it.
 */
package gambit.bikephotoeditor.photoeditor.gambit_splash;

public class MoreAppItem {
    private String imageUrl;
    private String link;
    private String name;
    private String id;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
