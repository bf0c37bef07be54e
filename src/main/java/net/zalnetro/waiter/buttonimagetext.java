package net.zalnetro.waiter;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A tile button: an image over a (multi-line) caption on a base panel. A click raises
 * <EventName>_Click(id, s10) on the callback when that sub exists; the id is the init's s5 until
 * _set_id replaces it. The image takes the ratio share of the height. The tile is transparent at
 * rest and takes the _set_active_background colour while pressed.
 */
public class buttonimagetext extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "net.zalnetro.waiter.buttonimagetext");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
		}
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", net.zalnetro.waiter.buttonimagetext.class).invoke(this, new Object[] {null});
        else
		    ba.raiseEvent2(null, true, "class_globals", false);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
public String _text = "";
public String _id = "";
public String _s10 = "";
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image = null;
public double _ratio = 0;
public int _active_color = 0;
public int _text_color = 0;
public float _textsize = 0f;
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
public net.zalnetro.waiter.frma201 _frma201 = null;
public net.zalnetro.waiter.frmn101 _frmn101 = null;
public net.zalnetro.waiter.frma208 _frma208 = null;
public net.zalnetro.waiter.constants _constants = null;
public net.zalnetro.waiter.frmn201 _frmn201 = null;
public net.zalnetro.waiter.frmn202 _frmn202 = null;
public net.zalnetro.waiter.menu _menu = null;
public net.zalnetro.waiter.files _files = null;
public net.zalnetro.waiter.starter _starter = null;
public net.zalnetro.waiter.mod2 _mod2 = null;
public net.zalnetro.waiter.about _about = null;
public net.zalnetro.waiter.frmhosting _frmhosting = null;
public net.zalnetro.waiter.frmnew _frmnew = null;
public net.zalnetro.waiter.view_image _view_image = null;
public net.zalnetro.waiter.frma202 _frma202 = null;
public net.zalnetro.waiter.frma203 _frma203 = null;
public net.zalnetro.waiter.frma204 _frma204 = null;
public net.zalnetro.waiter.frma205 _frma205 = null;
public net.zalnetro.waiter.frma207 _frma207 = null;
public net.zalnetro.waiter.frma206 _frma206 = null;
public net.zalnetro.waiter.frmn203 _frmn203 = null;
public net.zalnetro.waiter.frmn204 _frmn204 = null;
public net.zalnetro.waiter.frmn205 _frmn205 = null;
public net.zalnetro.waiter.frmn206 _frmn206 = null;
public net.zalnetro.waiter.frmn207 _frmn207 = null;
public net.zalnetro.waiter.users _users = null;
public net.zalnetro.waiter.frma104 _frma104 = null;
public net.zalnetro.waiter.frmn104 _frmn104 = null;
public net.zalnetro.waiter.mod4 _mod4 = null;
public net.zalnetro.waiter.frmm103 _frmm103 = null;
public net.zalnetro.waiter.frmn102 _frmn102 = null;
public net.zalnetro.waiter.frmn103 _frmn103 = null;

public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,int _leftx,int _topy,int _widthx,int _heightx) throws Exception{
int _imgh = 0;
int _pad = 0;
// The views are created and added once; a second call leaves them where they are.
if (anywheresoftware.b4a.keywords.Common.Not(_mbase.IsInitialized())) { 
_mbase.Initialize(ba,"mBase");
_img.Initialize(ba,"Img");
_lbl.Initialize(ba,"Lbl");
if (_image!=null && _image.IsInitialized()) { 
_img.setBitmap(_image.getObject());};
// the image keeps its proportions inside its share of the tile
((android.widget.ImageView)(_img.getObject())).setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextColor(_text_color);
if (_textsize>0) { 
_lbl.setTextSize(_textsize);};
// The caption takes the pressed state of the tile, so it can change colour with the background.
((android.view.View)(_lbl.getObject())).setDuplicateParentStateEnabled(anywheresoftware.b4a.keywords.Common.True);
((android.widget.TextView)(_lbl.getObject())).setTextColor(new android.content.res.ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed},new int[]{}},new int[]{_main._backcolor,_text_color}));
_mbase.setBackground((android.graphics.drawable.Drawable)(_tile_background().getObject()));
// the image takes the ratio share of the height, the caption the rest
_pad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_imgh = (int) (_heightx*_ratio);
_activity.AddView((android.view.View)(_mbase.getObject()),_leftx,_topy,_widthx,_heightx);
_mbase.AddView((android.view.View)(_img.getObject()),_pad,_pad,(int) (_widthx-2*_pad),(int) (_imgh-_pad));
_mbase.AddView((android.view.View)(_lbl.getObject()),(int) (0),_imgh,_widthx,(int) (_heightx-_imgh));
 };
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_text = "";
_id = "";
_s10 = "";
_image = null;
_ratio = 0;
_active_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_text_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_textsize = 0f;
return "";
}
/**
 * text may hold several lines. s5 is the first Click argument until _set_id replaces it, s10 the
 * second; every caller passes "" for s10. ratio is the image's share of the height.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,String _text1,String _s5,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image1,int _width,int _height,double _ratio1,String _s101) throws Exception{
innerInitialize(_ba);
// innerInitialize runs _class_globals, which resets these fields, so they are assigned after it.
_meventname = _eventname;
_mcallback = _callback;
_text = _text1;
_id = _s5;
_image = _image1;
_ratio = _ratio1;
_s10 = _s101;
return "";
}
public String  _mbase_click() throws Exception{
// a disabled tile stays silent
if (_mbase.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_meventname+"_Click")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_mcallback,_meventname+"_Click",(Object)(_id),(Object)(_s10));
 };
return "";
}
/**
 * The colour the tile takes while pressed.
 */
public String  _set_active_background(int _color) throws Exception{
_active_color = _color;
if (_mbase.IsInitialized()) { 
_mbase.setBackground((android.graphics.drawable.Drawable)(_tile_background().getObject()));};
return "";
}
/**
 * A disabled tile raises no Click and is drawn faded.
 */
public String  _set_enable(boolean _val) throws Exception{
_mbase.setEnabled(_val);
if (_val) { 
((android.view.View)(_mbase.getObject())).setAlpha((float) (1));}
else {
((android.view.View)(_mbase.getObject())).setAlpha((float) (0.4));};
return "";
}
public String  _set_id(String _val) throws Exception{
_id = _val;
return "";
}
public String  _set_text(String _val) throws Exception{
_text = _val;
if (_lbl.IsInitialized()) { 
_lbl.setText(BA.ObjectToCharSequence(_text));};
return "";
}
public String  _set_visible(boolean _val) throws Exception{
_mbase.setVisible(_val);
return "";
}
public String  _settextsize(float _size) throws Exception{
_textsize = _size;
if (_lbl.IsInitialized()) { 
_lbl.setTextSize(_textsize);};
return "";
}
/**
 * Transparent at rest, the active colour while pressed, with rounded corners.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable  _tile_background() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
_cd1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_cd1.Initialize(_active_color,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_cd2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cd1.getObject()));
_sd.AddState2(new int[]{},(android.graphics.drawable.Drawable)(_cd2.getObject()));
return _sd;
}
}
