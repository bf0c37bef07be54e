package net.zalnetro.libs;

/**
 * The ESC/POS command bytes Lib_Printer sends to the printer.
 */
public class PrinterCommands {
	/** LF: print the buffer and feed one line. */
	public static final byte[] FEED_LINE = {0x0A};
	/** GS V 66 0: feed the paper to the cutter and cut it. */
	public static final byte[] FEED_PAPER_AND_CUT = {0x1D, 0x56, 66, 0x00};
	/** ESC a n: justification left (0), centre (1), right (2). */
	public static final byte[] ESC_ALIGN_LEFT = {0x1B, 0x61, 0x00};
	public static final byte[] ESC_ALIGN_CENTER = {0x1B, 0x61, 0x01};
	public static final byte[] ESC_ALIGN_RIGHT = {0x1B, 0x61, 0x02};
	/** ESC r 0: print colour back to the default (black). */
	public static final byte[] ESC_FONT_COLOR_DEFAULT = {0x1B, 0x72, 0x00};
	/** FS ! 0 then ESC ! 0: character print modes (font, width, height, emphasis) back to normal. */
	public static final byte[] FS_FONT_ALIGN = {0x1C, 0x21, 0x00, 0x1B, 0x21, 0x00};
	/** ESC E 0: bold off. */
	public static final byte[] ESC_CANCEL_BOLD = {0x1B, 0x45, 0x00};
	/** ESC @: initialise the printer (clears the buffer, modes back to their defaults). */
	public static final byte[] ESC_INIT = {0x1B, 0x40};
	/** ESC p 0 25 250: a pulse on the cash drawer's pin 2, 50 ms on, 500 ms off. */
	public static final byte[] ESC_OPEN_CASHBOX = {0x1B, 0x70, 0x00, 25, (byte) 250};
	/** ESC B 1 t: the buzzer sounds once, for t x 50 ms (t follows). */
	public static final byte[] ESC_BUZZER = {0x1B, 0x42, 0x01};
	/** ESC ! n: character size: font B (small), font A (medium), double height (large), double height and width (very large). */
	public static final byte[] ESC_FONT_SMALL = {0x1B, 0x21, 0x01};
	public static final byte[] ESC_FONT_MEDIUM = {0x1B, 0x21, 0x00};
	public static final byte[] ESC_FONT_LARGE = {0x1B, 0x21, 0x10};
	public static final byte[] ESC_FONT_VERY_LARGE = {0x1B, 0x21, 0x30};
}
