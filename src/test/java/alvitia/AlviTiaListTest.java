/*
 * Checks that Gson reads item_name and item_array into AlviTiaList, one AppsList per element.
 */
package alvitia;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.photo.sharekit.AppsList;

import org.junit.Test;

public class AlviTiaListTest {

	@Test
	public void gsonMapsTheNameAndOneAppsListPerElement() {
		AlviTiaList list = new Gson().fromJson("{\"item_name\": \"Social\", \"item_array\": [{}, {}]}",
				AlviTiaList.class);

		assertEquals("Social", list.getItemName());
		assertEquals(2, list.getItemArray().size());
		// AppsList declares no fields, so empty objects suffice; the class check rules out untyped
		// maps.
		assertEquals(AppsList.class, list.getItemArray().get(1).getClass());
	}
}
