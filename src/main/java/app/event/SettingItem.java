/*
 * Holds a title string and an enabled flag behind getters and setters; title starts null and
 * enabled starts false.
 */
package app.event;

public class SettingItem
{
    private String title;
    private boolean enabled;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
