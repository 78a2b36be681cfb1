/*
 * Holds one public boolean selected flag, false until set.
 */
package app.event;

public class SelectableItem
{
    public boolean selected;
}
