/*
 * Wraps a Bluetooth RFCOMM connection to a thermal receipt printer for use from B4A, where
 * BluetoothOpenConn opens the socket and fills the shared output stream that every print method
 * then writes printer commands to. Text and image methods write alignment and font command bytes
 * from PrinterCommands before their payload, while images are scaled and converted to bytes
 * through Utils.decodeBitmap. Nothing is sent until a connection has succeeded, and Close drops
 * the socket and stream. The Get_ methods only build image bytes and send nothing.
 */
package net.zalnetro.libs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

@BA.ShortName("Lib_Printer")
@BA.Version(1.01f)

public class Lib_Printer {
	/**
	 * Kept per instance, while the socket and stream below are static, so every instance shares
	 * one connection even though each keeps its own flag.
	 */
	private boolean isConnected ;
	private Context mContext = null;
	/**
	 * Static so that the static ResetPrint can reach the same stream the instance methods write
	 * to.
	 */
	private static BluetoothSocket btsocket=null;
	private static OutputStream outputStream=null;	
	private BluetoothDevice BDevice=null;
	private BluetoothAdapter mBtAdapter=null;
	/**
	 * سازنده کلاس
	 * @param ba
	 */

	public void initialize(BA ba) {		
		// Holds the application context rather than the caller's, so no activity is kept alive by
		// this object.
		mContext = BA.applicationContext.getApplicationContext();		
		isConnected=false;
    }

   	/**
     * تغیر سایز فونت در تمام برنامه 
     */
	public void Change_Font_System_Size() {
		// Writes a global system setting through Settings.System, which changes the font scale for
		// every app on the device, not just this one, and needs the WRITE_SETTINGS permission.
		Settings.System.putFloat(BA.applicationContext.getBaseContext().getContentResolver(), Settings.System.FONT_SCALE,(float) 0.9); 	 
	}	
	
	/**
	 * برای اتصال به پرینتر حرارتی با بلوتوث
	 * @param Address
	 * @return
	 */
	public boolean BluetoothOpenConn(String Address) {
		
		// When already connected this skips reconnecting and returns true, so a different Address
		// is ignored until Close resets the flag.
		if (!isConnected){
		
		try {
			mBtAdapter=BluetoothAdapter.getDefaultAdapter();
			BDevice = mBtAdapter.getRemoteDevice(Address);
			// An unpaired device is rejected without trying a socket.
			if (BDevice.getBondState() == BluetoothDevice.BOND_NONE) {
				isConnected = false;
			}
			else {
				UUID uuid = null;
				// Uses the first service UUID the paired device reports to open the RFCOMM socket.
				uuid = BDevice.getUuids()[0].getUuid();
				btsocket = BDevice.createRfcommSocketToServiceRecord(uuid);
				btsocket.connect();		
				// Waits one second after connect before reading the connection state and taking
				// the stream.
				Thread.sleep(1000);				
				isConnected = btsocket.isConnected();				
				outputStream=btsocket.getOutputStream();
			}
		}
		catch (Exception ex) {
			// Any failure, including a bad address or an interrupted sleep, is reported only as
			// false.
			isConnected = false;			
		} 
		}
		return isConnected;
		}

	/**
	 * If closing the socket throws, only the flag is cleared and the adapter, device and stream
	 * references stay set.
	 */
	public void Close(){
		try {			
			btsocket.close();
			mBtAdapter=null;
			BDevice=null;
			isConnected=false;
			outputStream=null;
			
		} catch (Exception e) {			
			isConnected=false;
			}
	}
	
	/**
	 * ایجاد تاخیر
	 * @param durationMilis
	 * @throws InterruptedException 
	 */
    public void Sleep(int durationMilis) throws InterruptedException {
       
            // Blocks the calling thread for the given number of milliseconds.
            Thread.sleep(durationMilis);
        
    }
    
   /**
    * دستور برش کاغذ
    */
    public void CutPaper() {
        try {
            outputStream.write(PrinterCommands.FEED_PAPER_AND_CUT);
            } catch (IOException e) {
            e.printStackTrace();
            }        
    }
    
    /**
     * دستور وصل(open) کردن دراور از راه پرینتر
     */
     public void OpenCashbox() {    	
        try {
            outputStream.write(PrinterCommands.ESC_OPEN_CASHBOX);
            } catch (IOException e) {
            e.printStackTrace();
            }        
             } 
   
     /**
      * دستور برای به صدا در آوردن بازر 
     * @param Time_On زمان
      */
     public void RingBuzzer(byte Time_On) {    	
        try {
            outputStream.write(PrinterCommands.ESC_BUZZER);
            outputStream.write(Time_On);
            } catch (IOException e) {
            e.printStackTrace();
            }        
      } 
 
    /**
     * دستور پرینت - 
     * @param Data رشتهد تکستی که میخواهید پرینت شود
     * @param Font_Type - اندازه فونت یک مقدار بین (0-3)
     * @param Alignment -  جایگاه چینش متن { 0 چپ چین ، 1 وسط چین ، 2 راست چین } 
     */
    public void PrintText(String Data,int Font_Type,int Alignment) {
        // Each font choice maps Font_Type 0 to 3 onto one PrinterCommands size sequence.
        byte[] Font1=PrinterCommands.ESC_FONT_SMALL;				//کوچک
        byte[] Font2=PrinterCommands.ESC_FONT_MEDIUM;				//متوسط
        byte[] Font3=PrinterCommands.ESC_FONT_LARGE;			//بزرگ
        byte[] Font4=PrinterCommands.ESC_FONT_VERY_LARGE;		//خیلی بزرگ
        
        try {
        	
        	// Any Font_Type outside 0 to 3 writes no font command, so the printer keeps whatever
        	// size was last sent.
        	switch (Font_Type) {
			case 0:
				outputStream.write(Font1);
				break;
			case 1:
				outputStream.write(Font2);
				break;
			case 2:
				outputStream.write(Font3);
				break;
			case 3:
				outputStream.write(Font4);
				break;
			default:
				break;
			}
        	
        	
        	// Alignment outside 0 to 2 likewise sends nothing and leaves the previous alignment in
        	// effect.
        	switch (Alignment) {
			case 0:
				outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
				break;
			case 1:
				outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
				break;
			case 2:
				outputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
				break;
			default:
				break;
			}

            // getBytes uses the platform default charset, so the bytes sent depend on the device's
            // encoding. The line feed after them ends the line.
            outputStream.write(Data.getBytes()); 
            outputStream.write(0x0A);           
            } catch (IOException e) {
            e.printStackTrace();
            }        
    }
    
  
    /**
     * دستور پرینت عکس
     * @param filename - نام عکس که میخواهید پرینت شود
     * @param Alignment - محل قرار گیری عکس
     * @param Height - ارتفاع عکس 
     * @param Width - عرض عکس
     */
    public void Printbitmap(String filename,int Alignment,int Height,int Width)     {        	
        try {  
        	//فضای نام android.graphic
        	Bitmap Original_Bmp=BitmapFactory.decodeFile(filename);  	//اماده سازی عکس
        	
        	// With Height 0 and a positive Width, the height is derived to keep the aspect ratio,
        	// for example a 600x300 image at Width 384 gives (300*384)/600 = 192. The integer
        	// division truncates.
        	if (Height==0 && Width>0) {
        		Height=(Original_Bmp.getHeight() * Width) / Original_Bmp.getWidth();  
			}

			// A Width of 0 or any non-positive size makes createScaledBitmap throw, and the outer
			// catch logs it as a missing file.
			Bitmap Resized_Bmp=Bitmap.createScaledBitmap(Original_Bmp, Width,Height, false);   //ریسایز کردن عکس
        	
            // Takes the stream again from the socket, so a socket opened elsewhere is picked up
            // here.
            outputStream = btsocket.getOutputStream();
            byte[] printformat = new byte[] {};
            // Writes an empty array, which sends no bytes.
            outputStream.write(printformat);
          
            byte[] command = Utils.decodeBitmap(Resized_Bmp);
            
            switch (Alignment) {
			case 0:
				outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
				break;
			case 1:
				outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
				break;
			case 2:
				outputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
				break;
			
			}
            try {
                outputStream.write(command);
                // Follows the image with a line feed and a flush, then waits a second so the
                // printer can finish the raster.
                PrintNewLine();
                outputStream.flush();
                Thread.sleep(1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }catch (Exception e ){
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
            
    }
  
    /**
     * دستور پرینت عکس
     * @param Bmp - عکس
     * @param Alignment - محل قرار گیری عکس
     * @param Height - ارتفاع عکس 
     * @param Width - عرض عکس
     */
    public void PrintImage(Bitmap Bmp,int Alignment,int Height,int Width)     {        	
        try {  
         	// Works the same way as Printbitmap, but takes a decoded Bitmap instead of a file
         	// path.
         	Bitmap Original_Bmp=Bmp;
        	
        	if (Height==0 && Width>0) {
        		Height=(Original_Bmp.getHeight() * Width) / Original_Bmp.getWidth();
			}

			Bitmap Resized_Bmp=Bitmap.createScaledBitmap(Original_Bmp, Width,Height, false);   //ریسایز کردن عکس
        	
            outputStream = btsocket.getOutputStream();
            byte[] printformat = new byte[] {};
            outputStream.write(printformat);
          
            byte[] command = Utils.decodeBitmap(Resized_Bmp);
            
            switch (Alignment) {
			case 0:
				outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
				break;
			case 1:
				outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
				break;
			case 2:
				outputStream.write(PrinterCommands.ESC_ALIGN_RIGHT);
				break;
			}
			
            try {
                outputStream.write(command);
                PrintNewLine();
                outputStream.flush();
                Thread.sleep(1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }catch (Exception e ){
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
            
    }
  
    /**
     * آماده سازی خروجی پرینتر
     */
    public void InitializeCanvas(){        	
        try{
        	outputStream = btsocket.getOutputStream();
        	// Sends ESC_INIT and refreshes the shared stream from the socket, so it is meant to
        	// run before building a page.
        	byte[] printformat = PrinterCommands.ESC_INIT;
        	outputStream.write(printformat);
        }
        catch (Exception e ){
            e.printStackTrace();  
        }
            
    }
    
     /**
     * دستور پرینت عکس
     * @param Bmp - عکس
     * @param Height - ارتفاع عکس 
     * @param Width - عرض عکس
     */
    public void AddImage(Bitmap Bmp,int Height,int Width)     {        	
        // Sends only the image bytes, with no alignment, newline or flush, so callers can compose
        // a page and flush later.
        try {  
         	Bitmap Original_Bmp=Bmp;
        	
        	if (Height==0 && Width>0) {
        		Height=(Original_Bmp.getHeight() * Width) / Original_Bmp.getWidth();  
			}

			Bitmap Resized_Bmp=Bitmap.createScaledBitmap(Original_Bmp, Width,Height, false);   
        	
            byte[] command = Utils.decodeBitmap(Resized_Bmp);
            try {
                outputStream.write(command);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }catch (Exception e ){
            e.printStackTrace();
            Log.e("PrintTools", "the file isn't exists");
        }
            
    }    
    
    /**
     * خروجی بائتی عکس که یک آرایه بایت برمی گرداند که برای پرینت عکس مورد استفاده قرار میگیرد
     * @param filename 
     * @param Height 
     * @param Width 
     * @return 
     */
    public byte[] Get_Bitmap(String filename,int Height,int Width) {
    	// Stays null and is returned as null when decoding or scaling fails, so callers must check
    	// it before writing.
    	byte[] command=null;
    	try {
    		Bitmap original_Bmp=BitmapFactory.decodeFile(filename);  
    		if (Height==0 && Width>0) {
    			Height=(original_Bmp.getHeight() * Width) / original_Bmp.getWidth();
    		}
    		Bitmap resized_Bmp=Bitmap.createScaledBitmap(original_Bmp, Width,Height, false);    
    		if(resized_Bmp!=null){
    			
                command = Utils.decodeBitmap(resized_Bmp);
    			
    		}else{
    			Log.e("Print Photo error", "the file isn't exists");
    		}
		} catch (Exception e) {
			Log.e("PrintTools", "the file isn't exists");
			e.printStackTrace();
		}
        return command;    	
    }
    
    /**
     * خروجی بایتی عکس که یک آرایه بایت برمی گرداند که برای پرینت عکس مورد استفاده قرار میگیرد
     * @param Bmp 
     * @param Height 
     * @param Width 
     * @return 
     */
    public byte[] Get_Image(Bitmap Bmp,int Height,int Width) {
    	// Same contract as Get_Bitmap, starting from a Bitmap already in memory.
    	byte[] command=null;
    	try {
    		Bitmap original_Bmp=Bmp;  
    		if (Height==0 && Width>0) {
    			Height=(original_Bmp.getHeight() * Width) / original_Bmp.getWidth();
    		}
    		Bitmap resized_Bmp=Bitmap.createScaledBitmap(original_Bmp, Width,Height, false);    
    		if(resized_Bmp!=null){                
                command = Utils.decodeBitmap(resized_Bmp);
    		}else{
    			Log.e("Print Photo error", "the file isn't exists");
    		}
		} catch (Exception e) {
			Log.e("PrintTools", "the file isn't exists");
			e.printStackTrace();
		}
        return command;    	
    }

    /**
     * Pushes buffered bytes to the printer, as needed after AddImage, which does not flush.
     */
    public void Flush(){
    	try {
    		outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    /**
     * دستور برای پرینت پیق _ انگلیسی
     */
    public void PrintUnicode() {
        try {   
            // Centres the text, then prints Utils.UNICODE_TEXT through Textprint, which ends the
            // line.
            outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
            Textprint(Utils.UNICODE_TEXT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * دستور تبدیل خط
     */
    public  void PrintNewLine() {
         try {
            outputStream.write(PrinterCommands.FEED_LINE);
         } catch (IOException e) {
             e.printStackTrace();
         }
    }   
    /**
     * دستور پاک کردن تمام فرمت ها
     */
    public static void ResetPrint() {
        // Static, so it uses only the shared stream and can be called without an instance. It
        // resets color, font, alignment and bold, then feeds one line.
        try {
            outputStream.write(PrinterCommands.ESC_FONT_COLOR_DEFAULT);
            outputStream.write(PrinterCommands.FS_FONT_ALIGN);
            outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
            outputStream.write(PrinterCommands.ESC_CANCEL_BOLD);
            outputStream.write(0x0A);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes raw bytes as given, with no charset conversion, and ends with the FEED_LINE command.
     */
    private void Textprint(byte[] msg) {    
        try {
            // Print normal text
            outputStream.write(msg);
            PrintNewLine();
           
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
