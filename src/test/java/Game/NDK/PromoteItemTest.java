/*
 * Tests PromoteItem's Parcel form and its full and preview stream forms by writing a sample item
 * and reading it back, comparing thirteen public fields by reflection. They also cover a null
 * string on write, a truncated stream on read, toString, addView and print.
 */
package Game.NDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.PrintStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PromoteItemTest {
	/**
	 * These are read through getField, so each must be a public field. The id is left out on
	 * purpose.
	 */
	static final String[] FIELDS = { "name", "descript0", "descript1", "url", "iconName", "thumbName", "price",
			"rewardpts", "uploadTime", "type", "gameID", "viewPosition", "versionNo" };

	/**
	 * Each call builds a fresh item, so a test that changes one still compares against an
	 * untouched one. The id is set to 99 after construction so that a copy losing it reads 0.
	 */
	static PromoteItem item() {
		PromoteItem item = new PromoteItem("Racer", "fast", "cars", "market://details?id=racer", "icon.png",
				"thumb.png", "free", 10, 1234567890123L, PromoteItem.FEATURE_PROMOTE_FREE, 42, 3, 7);
		item.id = 99;
		return item;
	}

	static void assertSameFields(PromoteItem expected, PromoteItem actual) throws Exception {
		for (String name : FIELDS)
			assertEquals(name, PromoteItem.class.getField(name).get(expected), PromoteItem.class.getField(name).get(actual));
	}

	/**
	 * The preview flag chooses between writePreview and write.
	 */
	static byte[] written(PromoteItem item, boolean preview) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		if (preview)
			item.writePreview(out);
		else
			item.write(out);
		return bytes.toByteArray();
	}

	static DataInputStream in(byte[] bytes) {
		return new DataInputStream(new ByteArrayInputStream(bytes));
	}

	@Test
	public void parcelKeepsTheThirteenFieldsButNotTheId() throws Exception {
		Parcel parcel = Parcel.obtain();
		item().writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		PromoteItem copy = PromoteItem.CREATOR.createFromParcel(parcel);
		assertSameFields(item(), copy);
		// The id is not carried in the Parcel, so the copy keeps 0.
		assertEquals(0, copy.id);
	}

	@Test
	public void streamsRoundTrip() throws Exception {
		PromoteItem read = new PromoteItem();
		read.read(in(written(item(), false)));
		assertSameFields(item(), read);
		PromoteItem preview = new PromoteItem();
		// The preview form also restores all thirteen compared fields.
		preview.readPreview(in(written(item(), true)));
		assertSameFields(item(), preview);
	}

	@Test
	public void nullStringCannotBeWritten() {
		PromoteItem item = item();
		item.name = null;
		// A null name makes the full write throw NullPointerException.
		assertThrows(NullPointerException.class, () -> written(item, false));
	}

	@Test
	public void truncatedStreamCannotBeRead() throws Exception {
		byte[] bytes = written(item(), false);
		// Dropping the last two bytes makes the read run out of input and throw EOFException.
		assertThrows(EOFException.class, () -> new PromoteItem().read(in(Arrays.copyOf(bytes, bytes.length - 2))));
	}

	@Test
	public void printToStringAndAddView() {
		PromoteItem item = item();
		// toString is the name and url joined by a space.
		assertEquals("Racer market://details?id=racer", item.toString());
		item.addView();
		// addView raises viewPosition by one, from 3 to 4.
		assertEquals(4, item.viewPosition);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture print's output and is restored in finally even if print
		// throws.
		System.setOut(new PrintStream(printed));
		try {
			item.print();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("name=Racer"));
	}
}
