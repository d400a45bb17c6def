/*
 * Contract for code that turns a list of items of any element type into an int count.
 */
package app.counting;

import java.util.List;

public interface ItemCounter
{
	int count(List<?> itemList);
}
