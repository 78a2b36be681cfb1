/*
 * Holds an int count and a list of strings as public fields.
 */
package app.event;

import java.util.List;

public class PageData
{
    public int           count;
    public List<String> items;
}
