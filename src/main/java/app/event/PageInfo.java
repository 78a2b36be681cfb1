/*
 * Pairs a list of strings with an int page number in public fields.
 */
package app.event;

import java.util.List;

public class PageInfo
{
    public List<String> pageItems;
    public int pageNumber;
}
