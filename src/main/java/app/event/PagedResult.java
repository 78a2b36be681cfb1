/*
 * Pairs an int page number with a list of strings in public fields.
 */
package app.event;

import java.util.List;

public class PagedResult
{
    public int pageNumber;
    public List<String> pageItems;
}
