package net.zalnetro.waiter;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

public class mod4 {
private static mod4 mostCurrent = new mod4();
/**
 * Holds the Stock_A row of the item being posted; every posting sets it by query and closes it.
 */
public static SQL.CursorWrapper _cur_stock_a = null;
/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal; null returns null.
 */
private static String _sqltext(String _s) {
return _s == null ? null : _s.replace("'", "''");
}
/**
 * Posts one invoice line against stock and returns a total. There are three modes. With _autp
 * false and _gatherpuc true, each Stock_C component of a gathered item is posted and their totals
 * are summed. With _autp false alone, one outgoing item is posted. With _autp true, an incoming
 * item is posted and its purchase prices are updated. The last two return _totnum exactly as
 * passed. Counters are left in main's fields before _update_stock_a_b is called.
 */
public static double _add_items_gather(BA _ba,int _nuninv,String _typsp,String _money,double _msolt,boolean _cu_ench,int _nunits,String _storeunit,String _numsolitem,String _serilize,String _typmen,double _qutype,boolean _autp,double _totnum,boolean _gatherpuc,String _rbrno,String _brarcode) throws Exception{
SQL.CursorWrapper _cur_stock_c = new SQL.CursorWrapper();
SQL.CursorWrapper _cr = new SQL.CursorWrapper();
stringfunctions _strans = new stringfunctions();
_strans._initialize(_ba.processBA == null ? _ba : _ba.processBA);
if (Common.Not(_autp) && _gatherpuc) {
 // Gathered item: every component listed in Stock_C is posted on its own
_cr.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_nunits)));
_cr.setPosition(0);
final String _namea2 = _cr.GetString("NameA");
_cr.Close();
_cur_stock_c.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_C Where Number = "+BA.NumberToString(_nunits)));
// The _totnum passed in is discarded; the value returned is the sum of component totals.
_totnum = 0;
final int _lastrow = _cur_stock_c.getRowCount()-1;
for (int _j = 0; _j <= _lastrow; _j++) {
_cur_stock_c.setPosition(_j);
final String _mparcodea = _cur_stock_c.GetString("Type");
_cur_stock_a.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_cur_stock_c.GetInt("NumCode"))));
// Components missing from Stock_A are skipped: no row, no counter change and nothing added to the
// total.
if (_cur_stock_a.getRowCount()>0) { 
_read_stock_a(_ba);
main._msolm = _msolt;
final String _type1 = _cur_stock_a.GetString("Type1");
final String _type2 = _cur_stock_a.GetString("Type2");
_open_stock_b(_ba,_cur_stock_a.GetInt("Number"),_cur_stock_a.GetString("Code"),_storeunit,_cur_stock_c.GetString("Mensure"));
// When the item's currency differs from the invoice's, the pair is first recorded in Stock_D. Its
// SolM row (empty CodeB, this invoice) is then read back; if no row is found, _msolm keeps _msolt.
if ((_cur_stock_a.GetString("Money")).equals(_money) == false) { 
_add_money_to_stock_d(_ba,_money,_rbrno,_nuninv,_cur_stock_a.GetString("Money"),Common.True);
_cr.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [CodeB] = '' And [Money] = ? And [NumInv] = "+BA.NumberToString(_nuninv),new String[]{_cur_stock_a.GetString("Money")}));
if (_cr.getRowCount()>0) { 
_cr.setPosition(0);
main._msolm = _cr.GetDouble("SolM");
 };
_cr.Close();
 };
// The direction of the rate depends on users_check[33], rounded to 5 places. With the same
// currency SolM is never read and the rate is 1. Example: _msolt 3.75 and SolM 1 give 3.75 when
// the flag is set, else 0.26667.
if (main._users_check[33]==Common.True) { 
main._msolm = Common.Round2(_msolt/main._msolm,5);
 }else {
main._msolm = Common.Round2(main._msolm/_msolt,5);
 };
main._t_numinv = _nuninv;
final double _mqut = mod2._get_price(_ba,_cur_stock_a.GetString("Code"),_cur_stock_c.GetString("Type"),_cur_stock_c.GetString("TPrice"),_msolt,_money,Common.False);
// A component's quantity is its Stock_C Qty times the gathered quantity, e.g. 2 per unit times 3
// gives 6; at price 1.5 the line total is 9.
final double _mstotq = Common.Round2(_strans._vvvvvvv6(BA.NumberToString(_cur_stock_c.GetDouble("Qty")))*_qutype,main._users_digits);
final double _mtot = Common.Round2(_mstotq*_mqut,main._users_digits);
_totnum = Common.Round2(_totnum+_mtot,main._users_digits);
mod1._data_insert(_ba,"Stock_G","[Number], [Num], [Stock], SGroup , [NumCode], [Code], [Name], [Serial], [BarCode], [Note], [Mensure], [Color], [Date1], [Date2], [Type], [TypeE], [Discount], [VAT], [Qty], [UPrice], [Total], [TVAT], [SolRet], [Gather]",BA.NumberToString(_nuninv)+", "+BA.NumberToString(main._nump)+", '"+_sqltext(_storeunit)+"',"+" '"+_sqltext(_cur_stock_a.GetString("SGroup"))+"', "+BA.NumberToString(_cur_stock_a.GetInt("Number"))+", '"+_sqltext(_cur_stock_a.GetString("Code"))+"', '"+_sqltext(_cur_stock_a.GetString("NameA"))+"', '"+_sqltext(_brarcode)+"', '', '"+_sqltext(_namea2)+"', '"+_sqltext(_cur_stock_c.GetString("Mensure"))+"', '"+_sqltext(_cur_stock_c.GetString("Color"))+"', '"+mod1._get_date(_ba,DateTime.getNow())+"', '"+mod1._get_date(_ba,DateTime.getNow())+"', '"+_sqltext(_cur_stock_c.GetString("Type"))+"', 'X', 0, 0, "+BA.NumberToString(_mstotq)+", "+BA.NumberToString(_mqut)+", "+BA.NumberToString(_mtot)+", 0, 0, "+mod1._change_to_string(_ba,Common.False));
// Indices 0-9 are the outgoing kinds, in Arabic and English, and add to the out counters; 10-13
// are returns and subtract. Any other _typsp changes no counter, but the Stock_G row is still
// written and balances are still recomputed.
switch (BA.switchObjectToInt(_typsp,"مبيعات","إخراج","إخراج أمانات","مبيعات نقدية","نقاط البيع","Sales","Products Out","Secretariats Out","Cash Sales","POS Cash","مر.مبيعات","مر.مبيعات نقدية","Returned Sales","Returned Cash Sales")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9: {
// The rased2 and numout counters move only when _cu_ench is set; the unumout counters below always
// move.
if (_cu_ench==Common.True) { 
main._stock_a_rased2 = Common.Round2(main._stock_a_rased2+main._msolm*_mtot,main._users_digits);
main._stock_b_rased2 = Common.Round2(main._stock_b_rased2+_mtot*main._msolm,main._users_digits);
// A component whose Type matches neither Type1 nor Type2 changes no quantity counter.
if ((_type1).equals(_mparcodea)) { 
main._stock_a_numout1 = Common.Round2(main._stock_a_numout1+_mstotq,main._users_digits);
main._stock_b_numout1 = Common.Round2(main._stock_b_numout1+_mstotq,main._users_digits);
 }else if((_type2).equals(_mparcodea)) { 
main._stock_a_numout2 = Common.Round2(main._stock_a_numout2+_mstotq,main._users_digits);
main._stock_b_numout2 = Common.Round2(main._stock_b_numout2+_mstotq,main._users_digits);
 };
 };
if ((_type1).equals(_mparcodea)) { 
main._stock_a_unumout1 = Common.Round2(main._stock_a_unumout1+_mstotq,main._users_digits);
main._stock_b_unumout1 = Common.Round2(main._stock_b_unumout1+_mstotq,main._users_digits);
 }else if((_type2).equals(_mparcodea)) { 
main._stock_a_unumout2 = Common.Round2(main._stock_a_unumout2+_mstotq,main._users_digits);
main._stock_b_unumout2 = Common.Round2(main._stock_b_unumout2+_mstotq,main._users_digits);
 };
 break; }
case 10:
case 11:
case 12:
case 13: {
if (_cu_ench==Common.True) { 
main._stock_a_rased2 = Common.Round2(main._stock_a_rased2-main._msolm*_mtot,main._users_digits);
main._stock_b_rased2 = Common.Round2(main._stock_b_rased2-_mtot*main._msolm,main._users_digits);
if ((_type1).equals(_mparcodea)) { 
main._stock_a_numout1 = Common.Round2(main._stock_a_numout1-_mstotq,main._users_digits);
main._stock_b_numout1 = Common.Round2(main._stock_b_numout1-_mstotq,main._users_digits);
 }else if((_type2).equals(_mparcodea)) { 
main._stock_a_numout2 = Common.Round2(main._stock_a_numout2-_mstotq,main._users_digits);
main._stock_b_numout2 = Common.Round2(main._stock_b_numout2-_mstotq,main._users_digits);
 };
 };
if ((_type1).equals(_mparcodea)) { 
main._stock_a_unumout1 = Common.Round2(main._stock_a_unumout1-_mstotq,main._users_digits);
main._stock_b_unumout1 = Common.Round2(main._stock_b_unumout1-_mstotq,main._users_digits);
 }else if((_type2).equals(_mparcodea)) { 
main._stock_a_unumout2 = Common.Round2(main._stock_a_unumout2-_mstotq,main._users_digits);
main._stock_b_unumout2 = Common.Round2(main._stock_b_unumout2-_mstotq,main._users_digits);
 };
 break; }
default:
 break;
}
;
// Each current balance is in plus fnum minus out, e.g. 10 + 2 - 5 = 7. The non-u balances follow
// _cu_ench like their counters.
if (_cu_ench==Common.True) { 
main._stock_a_numnow1 = Common.Round2(main._stock_a_numin1+main._stock_a_fnum1-main._stock_a_numout1,main._users_digits);
main._stock_a_numnow2 = Common.Round2(main._stock_a_numin2+main._stock_a_fnum2-main._stock_a_numout2,main._users_digits);
main._stock_b_numnow1 = Common.Round2(main._stock_b_numin1+main._stock_b_fnum1-main._stock_b_numout1,main._users_digits);
main._stock_b_numnow2 = Common.Round2(main._stock_b_numin2+main._stock_b_fnum2-main._stock_b_numout2,main._users_digits);
 };
main._stock_a_unumnow1 = Common.Round2(main._stock_a_unumin1+main._stock_a_ufnum1-main._stock_a_unumout1,main._users_digits);
main._stock_a_unumnow2 = Common.Round2(main._stock_a_unumin2+main._stock_a_ufnum2-main._stock_a_unumout2,main._users_digits);
main._stock_b_unumnow1 = Common.Round2(main._stock_b_unumin1+main._stock_b_ufnum1-main._stock_b_unumout1,main._users_digits);
main._stock_b_unumnow2 = Common.Round2(main._stock_b_unumin2+main._stock_b_ufnum2-main._stock_b_unumout2,main._users_digits);
_update_stock_a_b(_ba,_cur_stock_a.GetString("Code"),_storeunit,_cur_stock_c.GetString("Mensure"));
// This is the Num for the next Stock_G row; it advances only for components found in Stock_A.
main._nump++;
 };
// The shared cursor is closed after each component and set again by the next query.
_cur_stock_a.Close();
 }
_cur_stock_c.Close();
return _totnum;
}
if (Common.Not(_autp) && Common.Not(_gatherpuc)) {
 // Single item going out (or returned)
_cur_stock_a.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_nunits)));
if (_cur_stock_a.getRowCount()>0) { 
_read_stock_a(_ba);
main._msolm = _msolt;
final String _type1 = _cur_stock_a.GetString("Type1");
final String _type2 = _cur_stock_a.GetString("Type2");
_open_stock_b(_ba,_nunits,_cur_stock_a.GetString("Code"),_storeunit,_numsolitem);
if ((_cur_stock_a.GetString("Money")).equals(_money) == false) { 
_add_money_to_stock_d(_ba,_money,_rbrno,_nuninv,_cur_stock_a.GetString("Money"),Common.True);
_cr.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [CodeB] = '' And [Money] = ? And [NumInv] = "+BA.NumberToString(_nuninv),new String[]{_cur_stock_a.GetString("Money")}));
if (_cr.getRowCount()>0) { 
_cr.setPosition(0);
main._msolm = _cr.GetDouble("SolM");
 };
_cr.Close();
 };
if (main._users_check[33]==Common.True) { 
main._msolm = Common.Round2(_msolt/main._msolm,5);
 }else {
main._msolm = Common.Round2(main._msolm/_msolt,5);
 };
switch (BA.switchObjectToInt(_typsp,"مبيعات","إخراج","إخراج أمانات","مبيعات نقدية","نقاط البيع","Sales","Products Out","Secretariats Out","Cash Sales","POS Cash","مر.مبيعات","مر.مبيعات نقدية","Returned Sales","Returned Cash Sales")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9: {
if (_cu_ench==Common.True) { 
// Here _totnum is the line total supplied by the caller, scaled by the rate.
main._stock_a_rased2 = Common.Round2(main._stock_a_rased2+main._msolm*_totnum,main._users_digits);
main._stock_b_rased2 = Common.Round2(main._stock_b_rased2+main._msolm*_totnum,main._users_digits);
if ((_type1).equals(_typmen)) { 
main._stock_a_numout1 = Common.Round2(main._stock_a_numout1+_qutype,main._users_digits);
main._stock_b_numout1 = Common.Round2(main._stock_b_numout1+_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_numout2 = Common.Round2(main._stock_a_numout2+_qutype,main._users_digits);
main._stock_b_numout2 = Common.Round2(main._stock_b_numout2+_qutype,main._users_digits);
 };
 };
if ((_type1).equals(_typmen)) { 
main._stock_a_unumout1 = Common.Round2(main._stock_a_unumout1+_qutype,main._users_digits);
main._stock_b_unumout1 = Common.Round2(main._stock_b_unumout1+_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_unumout2 = Common.Round2(main._stock_a_unumout2+_qutype,main._users_digits);
main._stock_b_unumout2 = Common.Round2(main._stock_b_unumout2+_qutype,main._users_digits);
 };
 break; }
case 10:
case 11:
case 12:
case 13: {
if (_cu_ench==Common.True) { 
main._stock_a_rased2 = Common.Round2(main._stock_a_rased2-main._msolm*_totnum,main._users_digits);
main._stock_b_rased2 = Common.Round2(main._stock_b_rased2-main._msolm*_totnum,main._users_digits);
if ((_type1).equals(_typmen)) { 
main._stock_a_numout1 = Common.Round2(main._stock_a_numout1-_qutype,main._users_digits);
main._stock_b_numout1 = Common.Round2(main._stock_b_numout1-_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_numout2 = Common.Round2(main._stock_a_numout2-_qutype,main._users_digits);
main._stock_b_numout2 = Common.Round2(main._stock_b_numout2-_qutype,main._users_digits);
 };
 };
if ((_type1).equals(_typmen)) { 
main._stock_a_unumout1 = Common.Round2(main._stock_a_unumout1-_qutype,main._users_digits);
main._stock_b_unumout1 = Common.Round2(main._stock_b_unumout1-_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_unumout2 = Common.Round2(main._stock_a_unumout2-_qutype,main._users_digits);
main._stock_b_unumout2 = Common.Round2(main._stock_b_unumout2-_qutype,main._users_digits);
 };
 break; }
default:
 break;
}
;
if (_cu_ench==Common.True) { 
main._stock_a_numnow1 = Common.Round2(main._stock_a_numin1+main._stock_a_fnum1-main._stock_a_numout1,main._users_digits);
main._stock_a_numnow2 = Common.Round2(main._stock_a_numin2+main._stock_a_fnum2-main._stock_a_numout2,main._users_digits);
main._stock_b_numnow1 = Common.Round2(main._stock_b_numin1+main._stock_b_fnum1-main._stock_b_numout1,main._users_digits);
main._stock_b_numnow2 = Common.Round2(main._stock_b_numin2+main._stock_b_fnum2-main._stock_b_numout2,main._users_digits);
 };
main._stock_a_unumnow1 = Common.Round2(main._stock_a_unumin1+main._stock_a_ufnum1-main._stock_a_unumout1,main._users_digits);
main._stock_a_unumnow2 = Common.Round2(main._stock_a_unumin2+main._stock_a_ufnum2-main._stock_a_unumout2,main._users_digits);
main._stock_b_unumnow1 = Common.Round2(main._stock_b_unumin1+main._stock_b_ufnum1-main._stock_b_unumout1,main._users_digits);
main._stock_b_unumnow2 = Common.Round2(main._stock_b_unumin2+main._stock_b_ufnum2-main._stock_b_unumout2,main._users_digits);
_update_stock_a_b(_ba,_cur_stock_a.GetString("Code"),_storeunit,_numsolitem);
 }
;
_cur_stock_a.Close();
 } else if (_autp) {
 // Item coming in: updates the incoming quantities, balance and purchase prices
_cur_stock_a.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_nunits)));
if (_cur_stock_a.getRowCount()>0) { 
_read_stock_a(_ba);
main._msolm = _msolt;
final String _type1 = _cur_stock_a.GetString("Type1");
final String _type2 = _cur_stock_a.GetString("Type2");
_open_stock_b(_ba,_cur_stock_a.GetInt("Number"),_cur_stock_a.GetString("Code"),_storeunit,_numsolitem);
if ((_cur_stock_a.GetString("Money")).equals(_money) == false) { 
_add_money_to_stock_d(_ba,_money,_rbrno,_nuninv,_cur_stock_a.GetString("Money"),Common.True);
_cr.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [CodeB] = '' And [Money] = ? And [NumInv] = "+BA.NumberToString(_nuninv),new String[]{_cur_stock_a.GetString("Money")}));
if (_cr.getRowCount()>0) { 
_cr.setPosition(0);
main._msolm = _cr.GetDouble("SolM");
 };
_cr.Close();
 };
if (main._users_check[33]==Common.True) { 
main._msolm = Common.Round2(_msolt/main._msolm,5);
 }else {
main._msolm = Common.Round2(main._msolm/_msolt,5);
 };
// In this branch _totnum is a unit price, not a total: _mprice converts it by the rate and _mtotal
// multiplies it by the quantity. Example: _totnum 10, _qutype 4 and rate 1 give _mprice 10 and
// _mtotal 40.
final double _mprice = Common.Round2(main._msolm*_totnum,main._users_digits);
final double _mtotal = Common.Round2(_totnum*_qutype,main._users_digits);
switch (BA.switchObjectToInt(_typsp,"مبيعات","إخراج","إخراج أمانات","مبيعات نقدية","نقاط البيع","Sales","Products Out","Secretariats Out","Cash Sales","POS Cash","مر.مبيعات","مر.مبيعات نقدية","Returned Sales","Returned Cash Sales")) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
case 7:
case 8:
case 9: {
if (_cu_ench==Common.True) { 
main._stock_a_rased1 = Common.Round2(main._stock_a_rased1+main._msolm*_mtotal,main._users_digits);
main._stock_b_rased1 = Common.Round2(_mtotal*main._msolm+main._stock_b_rased1,main._users_digits);
if ((_type1).equals(_typmen)) { 
main._stock_a_numin1 = Common.Round2(main._stock_a_numin1+_qutype,main._users_digits);
main._stock_b_numin1 = Common.Round2(main._stock_b_numin1+_qutype,main._users_digits);
// Purchase prices change only for a non-zero converted price, only when _cu_ench is set and only
// in the first case group; returns never touch them.
if (_mprice != 0.0) { 
main._pur01 = _mprice;
main._pur02 = _mprice;
// Keeps the highest purchase price seen; an equal price also overwrites.
if (main._pur03 <= _mprice) { 
main._pur03 = _mprice;
 };
 // Whole quantity counted in the first unit
final double _mqtyall = Common.Round2(main._stock_a_numin1+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("FNum1")))+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("NumIn2")))/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType"))+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("FNum2")))/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
// Average cost is the running incoming balance over the whole quantity; a zero quantity gives 0
// instead of dividing. Example with NumType 12: numin1 5, FNum1 0, NumIn2 24 and FNum2 0 give 5 +
// 24/12 = 7, so a balance of 70 averages 10.
if (_mqtyall != 0.0) { 
main._pur04 = Common.Round2(main._stock_a_rased1/_mqtyall,main._users_digits);
 }else {
main._pur04 = 0.0;
 };
// Keeps the lowest non-zero purchase price. It is replaced when the new price is equal or lower,
// or when the stored value is still 0, which counts as unset.
if (!(main._pur05 >= _mprice)) { 
if (main._pur05 == 0.0) { 
main._pur05 = _mprice;
 };
 }else {
main._pur05 = _mprice;
 };
// Second-unit prices are the first-unit prices divided by NumType, e.g. 24 with NumType 12 gives
// 2.
main._pur11 = Common.Round2(main._pur01/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur12 = Common.Round2(main._pur02/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur13 = Common.Round2(main._pur03/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur14 = Common.Round2(main._pur04/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur15 = Common.Round2(main._pur05/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
 };
 }else if((_type2).equals(_typmen)) { 
main._stock_a_numin2 = Common.Round2(main._stock_a_numin2+_qutype,main._users_digits);
main._stock_b_numin2 = Common.Round2(main._stock_b_numin2+_qutype,main._users_digits);
if (_mprice != 0.0) { 
main._pur11 = _mprice;
main._pur12 = _mprice;
if (main._pur13 <= _mprice) { 
main._pur13 = _mprice;
 };
 // Whole quantity counted in the second unit
final double _mqtyall = Common.Round2(main._stock_a_numin2+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("FNum2")))+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("NumIn1")))*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType"))+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("FNum1")))*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
if (_mqtyall != 0.0) { 
main._pur14 = Common.Round2(main._stock_a_rased1/_mqtyall,main._users_digits);
 }else {
main._pur14 = 0.0;
 };
if (!(main._pur15 >= _mprice)) { 
if (main._pur15 == 0.0) { 
main._pur15 = _mprice;
 };
 }else {
main._pur15 = _mprice;
 };
// This is the reverse of the first-unit case: first-unit prices are the second-unit prices times
// NumType, so both sets stay in step whichever unit was bought.
main._pur01 = Common.Round2(main._pur11*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur02 = Common.Round2(main._pur12*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur03 = Common.Round2(main._pur13*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur04 = Common.Round2(main._pur14*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur05 = Common.Round2(main._pur15*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
 };
 };
 };
if ((_type1).equals(_typmen)) { 
main._stock_a_unumin1 = Common.Round2(main._stock_a_unumin1+_qutype,main._users_digits);
main._stock_b_unumin1 = Common.Round2(main._stock_b_unumin1+_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_unumin2 = Common.Round2(main._stock_a_unumin2+_qutype,main._users_digits);
main._stock_b_unumin2 = Common.Round2(main._stock_b_unumin2+_qutype,main._users_digits);
 };
 break; }
case 10:
case 11:
case 12:
case 13: {
if (_cu_ench==Common.True) { 
main._stock_a_rased1 = Common.Round2(main._stock_a_rased1-main._msolm*_mtotal,main._users_digits);
main._stock_b_rased1 = Common.Round2(main._stock_b_rased1-_mtotal*main._msolm,main._users_digits);
if ((_type1).equals(_typmen)) { 
main._stock_a_numin1 = Common.Round2(main._stock_a_numin1-_qutype,main._users_digits);
main._stock_b_numin1 = Common.Round2(main._stock_b_numin1-_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_numin2 = Common.Round2(main._stock_a_numin2-_qutype,main._users_digits);
main._stock_b_numin2 = Common.Round2(main._stock_b_numin2-_qutype,main._users_digits);
 };
 };
if ((_type1).equals(_typmen)) { 
main._stock_a_unumin1 = Common.Round2(main._stock_a_unumin1-_qutype,main._users_digits);
main._stock_b_unumin1 = Common.Round2(main._stock_b_unumin1-_qutype,main._users_digits);
 }else if((_type2).equals(_typmen)) { 
main._stock_a_unumin2 = Common.Round2(main._stock_a_unumin2-_qutype,main._users_digits);
main._stock_b_unumin2 = Common.Round2(main._stock_b_unumin2-_qutype,main._users_digits);
 };
 break; }
default:
 break;
}
;
if (_cu_ench==Common.True) { 
main._stock_a_numnow1 = Common.Round2(main._stock_a_numin1+main._stock_a_fnum1-main._stock_a_numout1,main._users_digits);
main._stock_a_numnow2 = Common.Round2(main._stock_a_numin2+main._stock_a_fnum2-main._stock_a_numout2,main._users_digits);
main._stock_b_numnow1 = Common.Round2(main._stock_b_numin1+main._stock_b_fnum1-main._stock_b_numout1,main._users_digits);
main._stock_b_numnow2 = Common.Round2(main._stock_b_numin2+main._stock_b_fnum2-main._stock_b_numout2,main._users_digits);
 };
main._stock_a_unumnow1 = Common.Round2(main._stock_a_unumin1+main._stock_a_ufnum1-main._stock_a_unumout1,main._users_digits);
main._stock_a_unumnow2 = Common.Round2(main._stock_a_unumin2+main._stock_a_ufnum2-main._stock_a_unumout2,main._users_digits);
main._stock_b_unumnow1 = Common.Round2(main._stock_b_unumin1+main._stock_b_ufnum1-main._stock_b_unumout1,main._users_digits);
main._stock_b_unumnow2 = Common.Round2(main._stock_b_unumin2+main._stock_b_ufnum2-main._stock_b_unumout2,main._users_digits);
_update_stock_a_b(_ba,_cur_stock_a.GetString("Code"),_storeunit,_numsolitem);
 }
;
_cur_stock_a.Close();
 };
return _totnum;
}
}
