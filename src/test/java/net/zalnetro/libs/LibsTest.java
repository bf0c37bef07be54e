/*
 * Checks the database and printer libraries from the outside: the MySQL helper logs in, reopens,
 * reads and commits on a real server, and the MSSQL helper reports a failed open. The printer test
 * watches the bytes each Lib_Printer call writes to a shadowed Bluetooth socket. It drains the
 * socket after every command, so each assertion sees only that command's bytes.
 */
package net.zalnetro.libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelUuid;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** libs/MYSQL against the MariaDB that .ci/mariadb.sh starts, libs/MSSQL with no server, Lib_Printer on a shadowed printer. */
@RunWith(RobolectricTestRunner.class)
public class LibsTest {
	static final String HOST = "127.0.0.1";

	/**
	 * Fails the test with a hint instead of returning a closed helper when the server cannot be
	 * reached.
	 */
	static MYSQL open() throws Exception {
		MYSQL db = new MYSQL();
		db.setDatabase(HOST, "waiter", "waiter", "waiter");
		assertTrue("MariaDB is not running: bash .ci/mariadb.sh", db.OpenConnection());
		return db;
	}

	@Test
	public void mysqlRefusesAWrongLoginAndOpensAgainAfterClose() throws Exception {
		MYSQL db = new MYSQL();
		db.setDatabase(HOST, "waiter", "waiter", "wrong");
		assertFalse(db.OpenConnection());
		db = open();
		db.CloseConnection();
		assertTrue(db.isClosed());
		assertTrue(db.OpenConnection());
		assertEquals(16, db.ExecQuery("Select * From ACC_T").RowCount());
		db.CloseConnection();
	}

	@Test
	public void mysqlExecuteNonQueryCommitsWithAndWithoutCommitNow() throws Exception {
		// The second connection reads each change through its own session, so it only sees rows
		// that the first one has committed.
		MYSQL db = open(), other = open();
		db.ExecuteNonQuery("Update Users Set U5 = 'False' Where Number = 1", true);
		MYSQLCursor c = other.ExecQuery("Select U5 From Users Where Number = 1");
		c.Position(0);
		assertFalse(c.GetBlob("U5"));
		// The update with false must also be visible to the other connection, which shows that it
		// commits too.
		db.ExecuteNonQuery("Update Users Set U5 = 'true' Where Number = 1", false);
		c = other.ExecQuery("Select U5 From Users Where Number = 1");
		c.Position(0);
		assertTrue(c.GetBlob("U5"));
		db.CloseConnection();
		other.CloseConnection();
	}

	@Test
	public void mssqlOpenConnectionIsFalseWhenNoServerListens() throws Exception {
		int port;
		// Port 0 asks the system for a free port, and try-with-resources closes the socket again,
		// so nothing is listening on that port when MSSQL dials it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		MSSQL db = new MSSQL();
		db.setDatabase(HOST + ":" + port, "waiter", "sa", "x");
		assertFalse(db.OpenConnection());
		assertTrue(db.isClosed());
	}

	static byte[] drain(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// This reads only bytes that are already buffered and never blocks, so it relies on the
		// shadow sink holding everything written so far.
		while (in.available() > 0)
			out.write(in.read());
		return out.toByteArray();
	}

	static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts)
			out.write(p, 0, p.length);
		return out.toByteArray();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void printerConnectsOnlyToABondedDeviceAndSendsTheBytesOfEachCommand() throws Exception {
		BA.applicationContext = RuntimeEnvironment.getApplication();
		String address = "00:11:22:33:44:55";
		UUID spp = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
		BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(printer).setUuids(new ParcelUuid[] {new ParcelUuid(spp)});
		// The stream is bound to the socket for the serial-port UUID advertised above, and the
		// assertions below read the printer's output from it.
		InputStream paper = shadowOf(printer.createRfcommSocketToServiceRecord(spp)).getOutputStreamSink();

		Lib_Printer p = new Lib_Printer();
		p.initialize(null);
		// The same address fails while the device is unbonded and succeeds once its bond state is
		// BOND_BONDED.
		assertFalse(p.BluetoothOpenConn(address));
		shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
		assertTrue(p.BluetoothOpenConn(address));
		// ESC @, then ESC p (drawer pin 2), then ESC B (buzzer once, for Time_On x 50 ms)
		p.InitializeCanvas();
		p.OpenCashbox();
		p.RingBuzzer((byte) 4);
		assertArrayEquals(new byte[] {0x1B, 0x40, 0x1B, 0x70, 0, 25, (byte) 250, 0x1B, 0x42, 1, 4}, drain(paper));
		// ESC ! n: font B (small), then double height and width (very large); ESC a n
		p.PrintText("Total 12.50", 0, 2);
		assertArrayEquals(concat(new byte[] {0x1B, 0x21, 0x01, 0x1B, 0x61, 2}, "Total 12.50\n".getBytes()), drain(paper));
		p.PrintText("Bill", 3, 1);
		assertArrayEquals(concat(new byte[] {0x1B, 0x21, 0x30, 0x1B, 0x61, 1}, "Bill\n".getBytes()), drain(paper));
		p.PrintUnicode();
		assertArrayEquals(concat(PrinterCommands.ESC_ALIGN_CENTER, Utils.UNICODE_TEXT, PrinterCommands.FEED_LINE), drain(paper));
		p.CutPaper();
		assertArrayEquals(new byte[] {0x1D, 0x56, 66, 0}, drain(paper));
		// a PNG file of 10 x 2 whose first and last columns are black: GS v 0, 2 bytes a row
		Bitmap b = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		for (int y = 0; y < 2; y++) {
			b.setPixel(0, y, Color.BLACK);
			b.setPixel(9, y, Color.BLACK);
		}
		File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "logo.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		p.Printbitmap(png.getPath(), 1, 0, 10);
		// GS v 0 with mode 0, then width in bytes (2, 0) and height in rows (2, 0), each low byte
		// first. A 10-pixel row needs 2 bytes. Column 0 is the top bit of the first byte (0x80),
		// and column 9 is the second bit of the second byte (0x40).
		byte[] raster = {0x1D, 0x76, 0x30, 0, 2, 0, 2, 0, (byte) 0x80, 0x40, (byte) 0x80, 0x40};
		// The second argument of Printbitmap shows up as ESC a 1 before the raster, and one line
		// feed follows the raster.
		assertArrayEquals(concat(new byte[] {0x1B, 0x61, 1}, raster, new byte[] {0x0A}), drain(paper));
		p.Close();
	}
}
