/*
 * Posts the stock movements of document lines into the Stock_A and Stock_B tables and the shared
 * stock fields of main, and takes such movements back out again. Each posting method loads the
 * item's Stock_A row into the shared cursor _cur_stock_a and copies it into main with
 * _read_stock_a. It then loads or creates the matching Stock_B row with _open_stock_b and builds a
 * currency factor from a Stock_D rate. Next it adjusts the in, out and opening counts and the
 * value balances, rebuilds the on-hand figures and saves with _update_stock_a_b. That save reads
 * the cursor again, so it must come before the cursor is closed.
 */
package net.zalnetro.waiter;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

// Stock helpers: add money rows, insert and open stock-B records, and read stock-A values
// into the main module's fields.
public class mod4 {
/**
 * Module instance whose _main and _mod1 fields are reached below. Every access through them, such
 * as mostCurrent._main._sqldb, names a static member, and Java resolves those by the declared
 * type. So the null these fields start with does not affect those calls.
 */
private static mod4 mostCurrent = new mod4();
public net.zalnetro.waiter.main _main = null;
public net.zalnetro.waiter.mod1 _mod1 = null;
/**
 * Shared Stock_A cursor used by every posting method: a query fills it, _read_stock_a and
 * _update_stock_a_b both read row 0, and the caller closes it afterwards. _process_globals creates
 * it, so that must run before any method here. Two postings must not interleave, since they share
 * this one cursor.
 */
public static SQL.CursorWrapper _cur_stock_a = null;
/**
 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example it's
 * becomes it''s. A null argument returns null, which string concatenation then writes as the text
 * null.
 */
private static String _sqltext(String _s) {
return _s == null ? null : _s.replace("'", "''");
}
/**
 * Posts one invoice line to stock and returns a total. With _autp false and _gatherpuc true, each
 * Stock_C component of the item is priced, written to Stock_G and posted, and the sum of the
 * component totals is returned. With _autp false alone, the item itself is posted out or returned.
 * With _autp true it is posted in and its purchase prices are refreshed. In these two cases
 * _totnum comes back unchanged. _cu_ench decides whether value balances and plain counts move; the
 * U-prefixed counts move for any matched label.
 */
public static double _add_items_gather(BA _ba,int _nuninv,String _typsp,String _money,double _msolt,boolean _cu_ench,int _nunits,String _storeunit,String _numsolitem,String _serilize,String _typmen,double _qutype,boolean _autp,double _totnum,boolean _gatherpuc,String _rbrno,String _brarcode) throws Exception{
SQL.CursorWrapper _cur_stock_c = new SQL.CursorWrapper();
SQL.CursorWrapper _cr = new SQL.CursorWrapper();
// _strans is initialised with the process-level BA when there is one, otherwise with the given BA.
// Its _vvvvvvv6 results feed the quantity and price arithmetic below.
stringfunctions _strans = new stringfunctions();
_strans._initialize(_ba.processBA == null ? _ba : _ba.processBA);
// Only one branch handles a call: this one returns early, and the next two test !_autp and _autp.
// The order of these tests therefore decides which branch runs.
if (Common.Not(_autp) && _gatherpuc) {
 // Gathered item: every component listed in Stock_C is posted on its own
_cr.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_nunits)));
_cr.setPosition(0);
final String _namea2 = _cr.GetString("NameA");
_cr.Close();
// Stock_C rows sharing the parent's Number list its components. Each row supplies the NumCode,
// Type, Mensure, Color, Qty and TPrice for one posting. With no rows the loop is skipped and 0 is
// returned.
_cur_stock_c.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_C Where Number = "+BA.NumberToString(_nunits)));
// The incoming _totnum is dropped here and reused as the running sum of rounded component totals;
// for example, lines of 9.0 and 4.5 give 13.5.
_totnum = 0;
final int _lastrow = _cur_stock_c.getRowCount()-1;
for (int _j = 0; _j <= _lastrow; _j++) {
_cur_stock_c.setPosition(_j);
final String _mparcodea = _cur_stock_c.GetString("Type");
// Each component is looked up by its NumCode into the shared cursor, replacing the previous
// component's row. A NumCode with no Stock_A row is skipped: no Stock_G line is written and
// main._nump does not advance.
_cur_stock_a.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_cur_stock_c.GetInt("NumCode"))));
if (_cur_stock_a.getRowCount()>0) { 
_read_stock_a(_ba);
// main._msolm starts as the invoice rate _msolt. It is replaced by a Stock_D SolM only when the
// component's currency differs from _money and a matching Stock_D row is found.
main._msolm = _msolt;
final String _type1 = _cur_stock_a.GetString("Type1");
final String _type2 = _cur_stock_a.GetString("Type2");
// Loads or creates the Stock_B row for this component, the store _storeunit and the Stock_C
// Mensure. main's stock_b fields then hold that row before they are adjusted.
_open_stock_b(_ba,_cur_stock_a.GetInt("Number"),_cur_stock_a.GetString("Code"),_storeunit,_cur_stock_c.GetString("Mensure"));
// When the component is priced in another currency, _add_money_to_stock_d first ensures a Stock_D
// rate row exists for that currency on invoice _nuninv. The invoice currency is passed as
// oldMoney, the item currency as money and _rbrno as the date.
if ((_cur_stock_a.GetString("Money")).equals(_money) == false) { 
_add_money_to_stock_d(_ba,_money,_rbrno,_nuninv,_cur_stock_a.GetString("Money"),Common.True);
// The rate row is read back right after it may have been inserted. It is keyed by the same invoice
// number, the item currency and an empty CodeB, and only its first row is used.
_cr.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [CodeB] = '' And [Money] = ? And [NumInv] = "+BA.NumberToString(_nuninv),new String[]{_cur_stock_a.GetString("Money")}));
if (_cr.getRowCount()>0) { 
_cr.setPosition(0);
main._msolm = _cr.GetDouble("SolM");
 };
_cr.Close();
 };
// Merges the two rates into one factor, rounded to 5 places; flag 33 of main._users_check picks
// the direction. For example, _msolt 1 and SolM 3.75 give 1/3.75 = 0.26667 with the flag set and
// 3.75 without it. When the currencies match, both rates equal _msolt, so the factor is 1 for a
// non-zero _msolt.
if (main._users_check[33]==Common.True) { 
main._msolm = Common.Round2(_msolt/main._msolm,5);
 }else {
main._msolm = Common.Round2(main._msolm/_msolt,5);
 };
// main._t_numinv is set to this invoice before mod2._get_price is called; only the gathered branch
// sets it.
main._t_numinv = _nuninv;
// Unit price of the component, from mod2._get_price given the component code, the Stock_C Type and
// TPrice, and the invoice rate and currency.
final double _mqut = mod2._get_price(_ba,_cur_stock_a.GetString("Code"),_cur_stock_c.GetString("Type"),_cur_stock_c.GetString("TPrice"),_msolt,_money,Common.False);
// Line quantity is the Stock_C Qty, passed through _vvvvvvv6, times the parent quantity _qutype;
// for example, Qty 2 and _qutype 3 give 6. The line total is quantity times price, 6 × 1.5 = 9.
// Both are rounded to main._users_digits.
final double _mstotq = Common.Round2(_strans._vvvvvvv6(BA.NumberToString(_cur_stock_c.GetDouble("Qty")))*_qutype,main._users_digits);
final double _mtot = Common.Round2(_mstotq*_mqut,main._users_digits);
_totnum = Common.Round2(_totnum+_mtot,main._users_digits);
// Writes one Stock_G line per component, with _nuninv as Number and the running main._nump as Num.
// It also writes the store, group, component number, code and name, _brarcode as Serial, an empty
// BarCode and the parent name as Note. Date1 and Date2 get today's date and TypeE is 'X';
// Discount, VAT, TVAT and SolRet are 0, and Gather comes from mod1._change_to_string(False).
mod1._data_insert(_ba,"Stock_G","[Number], [Num], [Stock], SGroup , [NumCode], [Code], [Name], [Serial], [BarCode], [Note], [Mensure], [Color], [Date1], [Date2], [Type], [TypeE], [Discount], [VAT], [Qty], [UPrice], [Total], [TVAT], [SolRet], [Gather]",BA.NumberToString(_nuninv)+", "+BA.NumberToString(main._nump)+", '"+_sqltext(_storeunit)+"',"+" '"+_sqltext(_cur_stock_a.GetString("SGroup"))+"', "+BA.NumberToString(_cur_stock_a.GetInt("Number"))+", '"+_sqltext(_cur_stock_a.GetString("Code"))+"', '"+_sqltext(_cur_stock_a.GetString("NameA"))+"', '"+_sqltext(_brarcode)+"', '', '"+_sqltext(_namea2)+"', '"+_sqltext(_cur_stock_c.GetString("Mensure"))+"', '"+_sqltext(_cur_stock_c.GetString("Color"))+"', '"+mod1._get_date(_ba,DateTime.getNow())+"', '"+mod1._get_date(_ba,DateTime.getNow())+"', '"+_sqltext(_cur_stock_c.GetString("Type"))+"', 'X', 0, 0, "+BA.NumberToString(_mstotq)+", "+BA.NumberToString(_mqut)+", "+BA.NumberToString(_mtot)+", 0, 0, "+mod1._change_to_string(_ba,Common.False));
// The label picks the direction. The fourteen labels map to 0–13: 0–9, which include Sales,
// Products Out, Secretariats Out, Cash Sales and POS Cash, add to the out figures. 10–13, which
// include Returned Sales and Returned Cash Sales, subtract from them. Any other label moves no
// balance, but the Stock_G line is still written and the row still saved.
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
// With _cu_ench set, Rased2 grows by factor × line total, and the NumOut count of the unit whose
// Type1 or Type2 equals the Stock_C Type grows by the quantity. Type1 is tested first; a Type
// equal to neither leaves the counts alone. Stock A and Stock B receive the same amounts.
if (_cu_ench==Common.True) { 
main._stock_a_rased2 = Common.Round2(main._stock_a_rased2+main._msolm*_mtot,main._users_digits);
main._stock_b_rased2 = Common.Round2(main._stock_b_rased2+_mtot*main._msolm,main._users_digits);
if ((_type1).equals(_mparcodea)) { 
main._stock_a_numout1 = Common.Round2(main._stock_a_numout1+_mstotq,main._users_digits);
main._stock_b_numout1 = Common.Round2(main._stock_b_numout1+_mstotq,main._users_digits);
 }else if((_type2).equals(_mparcodea)) { 
main._stock_a_numout2 = Common.Round2(main._stock_a_numout2+_mstotq,main._users_digits);
main._stock_b_numout2 = Common.Round2(main._stock_b_numout2+_mstotq,main._users_digits);
 };
 };
// The U-prefixed out counts move whether or not _cu_ench is set, using the same Type1/Type2
// choice.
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
// Returns mirror the sales case with subtraction. For example, a returned quantity of 6 lowers
// both NumOut1 and UNumOut1 by 6 when the Type equals Type1.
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
// On-hand counts are rebuilt from their parts rather than adjusted: NumNow = NumIn + FNum -
// NumOut. For example, 10 in, 2 opening and 3 out give 9, rounded to main._users_digits.
if (_cu_ench==Common.True) { 
main._stock_a_numnow1 = Common.Round2(main._stock_a_numin1+main._stock_a_fnum1-main._stock_a_numout1,main._users_digits);
main._stock_a_numnow2 = Common.Round2(main._stock_a_numin2+main._stock_a_fnum2-main._stock_a_numout2,main._users_digits);
main._stock_b_numnow1 = Common.Round2(main._stock_b_numin1+main._stock_b_fnum1-main._stock_b_numout1,main._users_digits);
main._stock_b_numnow2 = Common.Round2(main._stock_b_numin2+main._stock_b_fnum2-main._stock_b_numout2,main._users_digits);
 };
// The U-prefixed on-hand figures are rebuilt the same way on every pass, since they do not depend
// on _cu_ench.
main._stock_a_unumnow1 = Common.Round2(main._stock_a_unumin1+main._stock_a_ufnum1-main._stock_a_unumout1,main._users_digits);
main._stock_a_unumnow2 = Common.Round2(main._stock_a_unumin2+main._stock_a_ufnum2-main._stock_a_unumout2,main._users_digits);
main._stock_b_unumnow1 = Common.Round2(main._stock_b_unumin1+main._stock_b_ufnum1-main._stock_b_unumout1,main._users_digits);
main._stock_b_unumnow2 = Common.Round2(main._stock_b_unumin2+main._stock_b_ufnum2-main._stock_b_unumout2,main._users_digits);
// Saves the component while the shared cursor still holds its row. Stock_B is matched by the
// component code, the store and the Stock_C Mensure, the same key used in _open_stock_b above.
_update_stock_a_b(_ba,_cur_stock_a.GetString("Code"),_storeunit,_cur_stock_c.GetString("Mensure"));
// Advances only after a component line is written, so consecutive Stock_G lines get consecutive
// Num values.
main._nump++;
 };
// Closed on each pass; the next pass refills it with setObject before reading.
_cur_stock_a.Close();
 }
_cur_stock_c.Close();
// Returns the summed component totals, which stand in for the line value the caller passed.
return _totnum;
}
// Plain line: the item itself is posted out or returned. It is keyed by _nunits, with _numsolitem
// as the Stock_B measure and _typmen compared with Type1/Type2 to choose the unit.
if (Common.Not(_autp) && Common.Not(_gatherpuc)) {
 // Single item going out (or returned)
_cur_stock_a.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_nunits)));
if (_cur_stock_a.getRowCount()>0) { 
_read_stock_a(_ba);
main._msolm = _msolt;
final String _type1 = _cur_stock_a.GetString("Type1");
final String _type2 = _cur_stock_a.GetString("Type2");
// Unlike the gathered branch, Stock_B is opened with _nunits and _numsolitem rather than a Stock_C
// measure.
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
// Same factor rule as the gathered branch, built from _msolt and the Stock_D SolM when one was
// read.
if (main._users_check[33]==Common.True) { 
main._msolm = Common.Round2(_msolt/main._msolm,5);
 }else {
main._msolm = Common.Round2(main._msolm/_msolt,5);
 };
// Same label mapping as the gathered branch: 0–9 add to the out figures, 10–13 subtract from them.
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
// Here the value moved is factor × _totnum, the caller's line value, and the count moved is
// _qutype. For example, factor 1, _totnum 20 and _qutype 4 add 20 to Rased2 and 4 to NumOut1 when
// _typmen equals Type1.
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
// Saves with _numsolitem as the measure, matching the Stock_B row opened above.
_update_stock_a_b(_ba,_cur_stock_a.GetString("Code"),_storeunit,_numsolitem);
 }
;
// Closed whether or not the item was found; _totnum is returned unchanged afterwards.
_cur_stock_a.Close();
 } else if (_autp) {
 // Item coming in: updates the incoming quantities, balance and purchase prices
_cur_stock_a.setObject(main._sqldb.ExecQuery("SELECT * FROM Stock_A Where Number = "+BA.NumberToString(_nunits)));
if (_cur_stock_a.getRowCount()>0) { 
_read_stock_a(_ba);
main._msolm = _msolt;
final String _type1 = _cur_stock_a.GetString("Type1");
final String _type2 = _cur_stock_a.GetString("Type2");
// The Stock_B row is opened with the Number read from Stock_A, the store and _numsolitem.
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
// _mprice is the converted unit price, factor × _totnum; _mtotal is the unconverted line value,
// _totnum × _qutype. For example, factor 0.5, _totnum 10 and _qutype 3 give _mprice 5 and _mtotal
// 30, so Rased1 then grows by 0.5 × 30 = 15.
final double _mprice = Common.Round2(main._msolm*_totnum,main._users_digits);
final double _mtotal = Common.Round2(_totnum*_qutype,main._users_digits);
// Same label mapping as above, but here labels 0–9 add to the incoming figures (Rased1, NumIn) and
// 10–13 subtract from them.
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
// The purchase price refresh below sits inside this condition, so with _cu_ench false no price
// changes, only the U-prefixed counts.
if (_cu_ench==Common.True) { 
main._stock_a_rased1 = Common.Round2(main._stock_a_rased1+main._msolm*_mtotal,main._users_digits);
main._stock_b_rased1 = Common.Round2(_mtotal*main._msolm+main._stock_b_rased1,main._users_digits);
if ((_type1).equals(_typmen)) { 
main._stock_a_numin1 = Common.Round2(main._stock_a_numin1+_qutype,main._users_digits);
main._stock_b_numin1 = Common.Round2(main._stock_b_numin1+_qutype,main._users_digits);
// Prices change only for a non-zero converted price. Pur01 and Pur02 take the latest price, and
// Pur03 keeps the highest seen: Pur03 8 becomes 9 with a price of 9 and stays 8 with a price of 7.
if (_mprice != 0.0) { 
main._pur01 = _mprice;
main._pur02 = _mprice;
if (main._pur03 <= _mprice) { 
main._pur03 = _mprice;
 };
 // Whole quantity counted in the first unit
final double _mqtyall = Common.Round2(main._stock_a_numin1+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("FNum1")))+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("NumIn2")))/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType"))+_strans._vvvvvvv6(BA.NumberToString(_cur_stock_a.GetDouble("FNum2")))/_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
// Pur04 is the updated Rased1 spread over that whole quantity; for example, 70 / 14 = 5. A zero
// quantity sets Pur04 to 0 instead of dividing.
if (_mqtyall != 0.0) { 
main._pur04 = Common.Round2(main._stock_a_rased1/_mqtyall,main._users_digits);
 }else {
main._pur04 = 0.0;
 };
// Pur05 keeps the lowest non-zero price. A stored 0 takes the new price, and a stored value at or
// above the price is lowered to it. A smaller stored value is kept: 4 with a price of 3 becomes 3,
// while 4 with a price of 5 stays 4.
if (!(main._pur05 >= _mprice)) { 
if (main._pur05 == 0.0) { 
main._pur05 = _mprice;
 };
 }else {
main._pur05 = _mprice;
 };
// Second-unit prices Pur11–Pur15 are the first-unit prices divided by NumType, so both sets stay
// consistent; for example, Pur01 24 with NumType 12 gives Pur11 2.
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
// Mirror of the first-unit case: the price is recorded in Pur11–Pur15, with Pur13 keeping the
// highest, and Pur01–Pur05 are derived from them afterwards.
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
// Pur15 follows the same lowest-non-zero rule as Pur05.
if (!(main._pur15 >= _mprice)) { 
if (main._pur15 == 0.0) { 
main._pur15 = _mprice;
 };
 }else {
main._pur15 = _mprice;
 };
// First-unit prices are rebuilt by multiplying back; for example, Pur11 2 with NumType 12 gives
// Pur01 24.
main._pur01 = Common.Round2(main._pur11*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur02 = Common.Round2(main._pur12*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur03 = Common.Round2(main._pur13*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur04 = Common.Round2(main._pur14*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
main._pur05 = Common.Round2(main._pur15*_strans._vvvvvvv6(_cur_stock_a.GetString("NumType")),main._users_digits);
 };
 };
 };
// U-prefixed incoming counts move even when _cu_ench is false, though the purchase prices above do
// not.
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
// Returned labels take the value and count back out of the incoming figures; no purchase price
// changes on this path.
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
// Both non-gathered branches return the caller's _totnum as given.
return _totnum;
}

    /**
     * Ensures Stock_D holds a rate row for currency money when it differs from oldMoney, and
     * returns an empty string. With byInvoice the row is keyed by number in NumInv with CodeB
     * empty; otherwise number goes in UPrice with CodeA empty. SolM and RMoney come from the ACC_Y
     * row for that currency; if ACC_Y has none, nothing is inserted.
     */
    public static String _add_money_to_stock_d(BA ba, String oldMoney, String date, int number, String money, boolean byInvoice) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        SQL.CursorWrapper moneyCursor = new SQL.CursorWrapper();
        // Equal currencies need no rate row, so no query runs at all.
        if (!oldMoney.equals(money)) {
            int rowCount;
            // The two modes search different columns: byInvoice matches NumInv with an empty
            // CodeB, the other mode matches UPrice with an empty CodeA, both for currency money.
            if (byInvoice) {
                main mainRef1 = mostCurrent._main;
                cursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [NumInv] = " + BA.NumberToString(number) + " And [Money] = ? And [CodeB] = ''", new String[]{money}));
                rowCount = cursor.getRowCount();
            } else {
                main mainRef2 = mostCurrent._main;
                cursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_D] Where [UPrice] = " + BA.NumberToString(number) + " And [Money] = ? And [CodeA] = ''", new String[]{money}));
                rowCount = cursor.getRowCount();
            }
            // A row is added only when none exists, so several lines of one invoice in the same
            // foreign currency produce a single Stock_D row.
            if (rowCount == 0) {
                main mainRef3 = mostCurrent._main;
                // The rate is the SolM of the first ACC_Y row for that currency, and its RMoney is
                // stored in the Type column.
                moneyCursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM ACC_Y Where Money = ?", new String[]{money}));
                if (moneyCursor.getRowCount() > 0) {
                    moneyCursor.setPosition(0);
                    double doubleValue = moneyCursor.GetDouble("SolM");
                    String rMoney = moneyCursor.GetString("RMoney");
                    if (byInvoice) {
                        mod1 dataLayer = mostCurrent._mod1;
                        // Inserted with empty CodeA and CodeB, which is what the posting methods'
                        // [CodeB] = '' lookups expect. date goes into Date and UPrice is 0.
                        mod1._data_insert(ba, "Stock_D", "[NumInv], [CodeA], [CodeB], [Date], [UPrice], [Money], [SolM], [Type]", BA.NumberToString(number) + ", '', '', '" + _sql_text(date) + "', 0, '" + _sql_text(money) + "', " + BA.NumberToString(doubleValue) + ", '" + _sql_text(rMoney) + "'");
                    } else {
                        mod1 dataLayer = mostCurrent._mod1;
                        // Same columns with number and 0 swapped: number goes in UPrice and 0 in
                        // NumInv, matching the UPrice/CodeA lookup above.
                        mod1._data_insert(ba, "Stock_D", "[UPrice], [CodeA], [CodeB], [Date], [NumInv], [Money], [SolM], [Type]", BA.NumberToString(number) + ", '', '', '" + _sql_text(date) + "', 0, '" + _sql_text(money) + "', " + BA.NumberToString(doubleValue) + ", '" + _sql_text(rMoney) + "'");
                    }
                }
                // moneyCursor is opened and closed only within this block.
                moneyCursor.Close();
            }
            cursor.Close();
        }
        return "";
    }

    /**
     * Creates a Stock_B row for the item in store stock and measure mensure, with every numeric
     * column 0 and Color empty. main's stock_b fields are then cleared to match. The empty Color
     * matters because _update_stock_a_b only updates Stock_B rows whose Color is empty.
     */
    public static String _insert_to_stock_b(BA ba, int number, String code, String stock, String mensure) throws Exception {
        mod1 dataLayer = mostCurrent._mod1;
        mod1._data_insert(ba, "Stock_B",
                "[Number], [Code], [Stock], [Mensure], [Color], [FNum1], [FNum2], [NumIn1], [NumIn2], [NumOut1], [NumOut2], [NumNow1], [NumNow2], [UFNum1], [UFNum2], [UNumIn1], [UNumIn2], [UNumOut1], [UNumOut2], [UNumNow1], [UNumNow2], [Pur01], [Pur02], [Pur03], [Pur04], [Pur05], [Pur06], [Pur11], [Pur12], [Pur13], [Pur14], [Pur15], [Pur16], [PurF11], [PurF12], [PurF21], [PurF22], [Sale01], [Sale02], [Sale03], [Sale04], [Sale05], [Sale06], [Sale11], [Sale12], [Sale13], [Sale14], [Sale15], [Sale16], [LSale1], [OSale1], [WSale1], [ASale1], [LSale2], [OSale2], [WSale2], [ASale2], [Rased1], [Rased2], [SolRet]",
                BA.NumberToString(number) + ", '" + _sql_text(code) + "', '" + _sql_text(stock) + "', '" + _sql_text(mensure)
                + "', '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0");
        main mainRef = mostCurrent._main;
        // Zeroing main's copies makes the caller's arithmetic start from the new row's values.
        // Purchase and sale price fields in main are left alone, since they come from Stock_A
        // through _read_stock_a.
        main._stock_b_fnum1 = 0.0d;
        main mainRef2 = mostCurrent._main;
        main._stock_b_fnum2 = 0.0d;
        main mainRef3 = mostCurrent._main;
        main._stock_b_ufnum1 = 0.0d;
        main mainRef4 = mostCurrent._main;
        main._stock_b_ufnum2 = 0.0d;
        main mainRef5 = mostCurrent._main;
        main._stock_b_numin1 = 0.0d;
        main mainRef6 = mostCurrent._main;
        main._stock_b_numout1 = 0.0d;
        main mainRef7 = mostCurrent._main;
        main._stock_b_numnow1 = 0.0d;
        main mainRef8 = mostCurrent._main;
        main._stock_b_numin2 = 0.0d;
        main mainRef9 = mostCurrent._main;
        main._stock_b_numout2 = 0.0d;
        main mainRef10 = mostCurrent._main;
        main._stock_b_numnow2 = 0.0d;
        main mainRef11 = mostCurrent._main;
        main._stock_b_unumin1 = 0.0d;
        main mainRef12 = mostCurrent._main;
        main._stock_b_unumout1 = 0.0d;
        main mainRef13 = mostCurrent._main;
        main._stock_b_unumnow1 = 0.0d;
        main mainRef14 = mostCurrent._main;
        main._stock_b_unumin2 = 0.0d;
        main mainRef15 = mostCurrent._main;
        main._stock_b_unumout2 = 0.0d;
        main mainRef16 = mostCurrent._main;
        main._stock_b_unumnow2 = 0.0d;
        main mainRef17 = mostCurrent._main;
        main._stock_b_rased1 = 0.0d;
        main mainRef18 = mostCurrent._main;
        main._stock_b_rased2 = 0.0d;
        main mainRef19 = mostCurrent._main;
        main._stock_b_solret = 0.0d;
        return "";
    }

    /**
     * Copies the Stock_B row for code, stock and mensure into main's stock_b fields, or creates it
     * with zeros when missing. Either way, main then holds the figures the caller adjusts and
     * _update_stock_a_b saves. number is used only when a row must be created.
     */
    public static String _open_stock_b(BA ba, int number, String code, String stock, String mensure) throws Exception {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        main mainRef = mostCurrent._main;
        cursor.setObject(main._sqldb.ExecQuery2("SELECT * FROM [Stock_B] Where [Code] = ? And [Stock] = ? And [Mensure] = ?", new String[]{code, stock, mensure}));
        // Only the first matching row is read into main.
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            main mainRef2 = mostCurrent._main;
            main._stock_b_fnum1 = cursor.GetDouble("FNum1");
            main mainRef3 = mostCurrent._main;
            main._stock_b_fnum2 = cursor.GetDouble("FNum2");
            main mainRef4 = mostCurrent._main;
            main._stock_b_ufnum1 = cursor.GetDouble("UFNum1");
            main mainRef5 = mostCurrent._main;
            main._stock_b_ufnum2 = cursor.GetDouble("UFNum2");
            main mainRef6 = mostCurrent._main;
            main._stock_b_numin1 = cursor.GetDouble("NumIn1");
            main mainRef7 = mostCurrent._main;
            main._stock_b_numin2 = cursor.GetDouble("NumIn2");
            main mainRef8 = mostCurrent._main;
            main._stock_b_numout1 = cursor.GetDouble("NumOut1");
            main mainRef9 = mostCurrent._main;
            main._stock_b_numout2 = cursor.GetDouble("NumOut2");
            main mainRef10 = mostCurrent._main;
            main._stock_b_numnow1 = cursor.GetDouble("NumNow1");
            main mainRef11 = mostCurrent._main;
            main._stock_b_numnow2 = cursor.GetDouble("NumNow2");
            main mainRef12 = mostCurrent._main;
            main._stock_b_unumin1 = cursor.GetDouble("UNumIn1");
            main mainRef13 = mostCurrent._main;
            main._stock_b_unumin2 = cursor.GetDouble("UNumIn2");
            main mainRef14 = mostCurrent._main;
            main._stock_b_unumout1 = cursor.GetDouble("UNumOut1");
            main mainRef15 = mostCurrent._main;
            main._stock_b_unumout2 = cursor.GetDouble("UNumOut2");
            main mainRef16 = mostCurrent._main;
            main._stock_b_unumnow1 = cursor.GetDouble("UNumNow1");
            main mainRef17 = mostCurrent._main;
            main._stock_b_unumnow2 = cursor.GetDouble("UNumNow2");
            main mainRef18 = mostCurrent._main;
            main._stock_b_rased1 = cursor.GetDouble("Rased1");
            main mainRef19 = mostCurrent._main;
            main._stock_b_rased2 = cursor.GetDouble("Rased2");
            main mainRef20 = mostCurrent._main;
            main._stock_b_solret = cursor.GetDouble("SolRet");
        } else {
            _insert_to_stock_b(ba, number, code, stock, mensure);
        }
        cursor.Close();
        return "";
    }

    /**
     * Same quoting as _sqltext, except that String.valueOf turns a null into the text null first,
     * so this never returns null.
     */
    private static String _sql_text(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Creates the shared Stock_A cursor. It must run before any posting method, since they all
     * call setObject on this object.
     */
    public static String _process_globals() throws Exception {
        _cur_stock_a = new SQL.CursorWrapper();
        return "";
    }

    /**
     * Copies row 0 of the shared cursor into main: Pur01–Pur16 and PurF12/PurF22, the LSale,
     * OSale, WSale and ASale fields, the opening, in, out and on-hand counts in plain and
     * U-prefixed form, Rased1, Rased2 and SolRet. The cursor must already hold at least one row.
     * _update_stock_a_b writes these same fields back.
     */
    public static String _read_stock_a(BA ba) throws Exception {
        // Row 0 is selected here, so the read does not depend on where the cursor was left.
        _cur_stock_a.setPosition(0);
        main mainRef = mostCurrent._main;
        main._pur01 = _cur_stock_a.GetDouble("Pur01");
        main mainRef2 = mostCurrent._main;
        main._pur02 = _cur_stock_a.GetDouble("Pur02");
        main mainRef3 = mostCurrent._main;
        main._pur03 = _cur_stock_a.GetDouble("Pur03");
        main mainRef4 = mostCurrent._main;
        main._pur04 = _cur_stock_a.GetDouble("Pur04");
        main mainRef5 = mostCurrent._main;
        main._pur05 = _cur_stock_a.GetDouble("Pur05");
        main mainRef6 = mostCurrent._main;
        main._pur06 = _cur_stock_a.GetDouble("Pur06");
        main mainRef7 = mostCurrent._main;
        main._pur11 = _cur_stock_a.GetDouble("Pur11");
        main mainRef8 = mostCurrent._main;
        main._pur12 = _cur_stock_a.GetDouble("Pur12");
        main mainRef9 = mostCurrent._main;
        main._pur13 = _cur_stock_a.GetDouble("Pur13");
        main mainRef10 = mostCurrent._main;
        main._pur14 = _cur_stock_a.GetDouble("Pur14");
        main mainRef11 = mostCurrent._main;
        main._pur15 = _cur_stock_a.GetDouble("Pur15");
        main mainRef12 = mostCurrent._main;
        main._pur16 = _cur_stock_a.GetDouble("Pur16");
        main mainRef13 = mostCurrent._main;
        main._purf12 = _cur_stock_a.GetDouble("PurF12");
        main mainRef14 = mostCurrent._main;
        main._purf22 = _cur_stock_a.GetDouble("PurF22");
        main mainRef15 = mostCurrent._main;
        main._lsale1 = _cur_stock_a.GetDouble("LSale1");
        main mainRef16 = mostCurrent._main;
        main._osale1 = _cur_stock_a.GetDouble("OSale1");
        main mainRef17 = mostCurrent._main;
        main._wsale1 = _cur_stock_a.GetDouble("WSale1");
        main mainRef18 = mostCurrent._main;
        main._asale1 = _cur_stock_a.GetDouble("ASale1");
        main mainRef19 = mostCurrent._main;
        main._lsale2 = _cur_stock_a.GetDouble("LSale2");
        main mainRef20 = mostCurrent._main;
        main._osale2 = _cur_stock_a.GetDouble("OSale2");
        main mainRef21 = mostCurrent._main;
        main._wsale2 = _cur_stock_a.GetDouble("WSale2");
        main mainRef22 = mostCurrent._main;
        main._asale2 = _cur_stock_a.GetDouble("ASale2");
        main mainRef23 = mostCurrent._main;
        main._stock_a_fnum1 = _cur_stock_a.GetDouble("FNum1");
        main mainRef24 = mostCurrent._main;
        main._stock_a_fnum2 = _cur_stock_a.GetDouble("FNum2");
        main mainRef25 = mostCurrent._main;
        main._stock_a_ufnum1 = _cur_stock_a.GetDouble("UFNum1");
        main mainRef26 = mostCurrent._main;
        main._stock_a_ufnum2 = _cur_stock_a.GetDouble("UFNum2");
        main mainRef27 = mostCurrent._main;
        main._stock_a_numin1 = _cur_stock_a.GetDouble("NumIn1");
        main mainRef28 = mostCurrent._main;
        main._stock_a_numin2 = _cur_stock_a.GetDouble("NumIn2");
        main mainRef29 = mostCurrent._main;
        main._stock_a_numout1 = _cur_stock_a.GetDouble("NumOut1");
        main mainRef30 = mostCurrent._main;
        main._stock_a_numout2 = _cur_stock_a.GetDouble("NumOut2");
        main mainRef31 = mostCurrent._main;
        main._stock_a_numnow1 = _cur_stock_a.GetDouble("NumNow1");
        main mainRef32 = mostCurrent._main;
        main._stock_a_numnow2 = _cur_stock_a.GetDouble("NumNow2");
        main mainRef33 = mostCurrent._main;
        main._stock_a_unumin1 = _cur_stock_a.GetDouble("UNumIn1");
        main mainRef34 = mostCurrent._main;
        main._stock_a_unumin2 = _cur_stock_a.GetDouble("UNumIn2");
        main mainRef35 = mostCurrent._main;
        main._stock_a_unumout1 = _cur_stock_a.GetDouble("UNumOut1");
        main mainRef36 = mostCurrent._main;
        main._stock_a_unumout2 = _cur_stock_a.GetDouble("UNumOut2");
        main mainRef37 = mostCurrent._main;
        main._stock_a_unumnow1 = _cur_stock_a.GetDouble("UNumNow1");
        main mainRef38 = mostCurrent._main;
        main._stock_a_unumnow2 = _cur_stock_a.GetDouble("UNumNow2");
        main mainRef39 = mostCurrent._main;
        main._stock_a_rased1 = _cur_stock_a.GetDouble("Rased1");
        main mainRef40 = mostCurrent._main;
        main._stock_a_rased2 = _cur_stock_a.GetDouble("Rased2");
        main mainRef41 = mostCurrent._main;
        main._stock_a_solret = _cur_stock_a.GetDouble("SolRet");
        return "";
    }

    /**
     * Moves one saved document line's stock effect back out. The item is found by _item_code and
     * its Stock_B row by store _item_code2 and measure _item_code3. _sql_store is compared with
     * Type1/Type2 to choose the unit. _item_count2 is the count and factor × _price the value
     * moved. _an_amount gates value, plain-count and SolRet changes; U-prefixed counts move for
     * any matched type.
     */
    public static String _remove_items_balance(BA ba, String _type,String _currency,double _amntexf, double _discount, double _total,
                                               double _amnt, boolean _an_amount, String _item_code, String _item_code2, String _item_code3,
                                               String _storecode, String _sql_store, double _item_count2, double _price,
                                               double _item_count3,int _ref) throws Exception {
        int _code = 0;
        double _amnt3 = 0;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _curtemp = null;
        String _currency_s = "";
        String _currency_t = "";
        _curtemp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        // Unlike the add path, the item is found by Code. If no row matches, nothing changes and
        // only the cursor is closed.
        _cur_stock_a.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM Stock_A Where Code = ?", new String[]{_item_code}));
        if (_cur_stock_a.getRowCount()>0) {
            _read_stock_a(ba);
            // _amntexf plays the role of the invoice rate. The factor is built from it and, when
            // the item's currency differs from _currency, from the Stock_D SolM of invoice _ref.
            mostCurrent._main._msolm = _amntexf;
            _code = _cur_stock_a.GetInt("Number");
            _currency_s = _cur_stock_a.GetString("Money");
            _currency_t = _cur_stock_a.GetString("Type1");
            String _currency_ss = _cur_stock_a.GetString("Type2");
            // The same code, store and measure trio is later passed to _update_stock_a_b, so the
            // row opened here is the one saved.
            _open_stock_b(ba,_code,_item_code,_item_code2,_item_code3);
            // No Stock_D row is created on this path. When invoice _ref has no rate row for the
            // item's currency, the factor stays 1 for a non-zero _amntexf.
            if (_currency_s.equals(_currency)==false) {
                _curtemp.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM Stock_D Where CodeB = '' "+
                                                                          "And Money = ? And NumInv = "+BA.NumberToString(_ref), new String[]{_currency_s}));
                if (_curtemp.getRowCount()>0) {
                    _curtemp.setPosition((int)(0));
                    mostCurrent._main._msolm = _curtemp.GetDouble("SolM");
                }
                _curtemp.Close();
            }
            // Factor rule as in _add_items_gather: flag 33 of main._users_check picks the
            // direction, and the result is rounded to 5 places.
            if (mostCurrent._main._users_check[33]) {
                mostCurrent._main._msolm = anywheresoftware.b4a.keywords.Common.Round2(_amntexf/mostCurrent._main._msolm,5);
            } else {
                mostCurrent._main._msolm = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._msolm/_amntexf,5);
            }
            // _amnt3 is an extra value taken out along with factor × _price; a zero _discount
            // makes it 0 instead of dividing. Example: _total 100, _amnt 90, _price 50, _discount
            // 100 and factor 1 give (100 - 90) × 50 / 100 = 5.
            if (_discount!=0) {
                _amnt3 = anywheresoftware.b4a.keywords.Common.Round2((_total-_amnt)*_price/_discount*mostCurrent._main._msolm,mostCurrent._main._users_digits);
            } else {
                _amnt3 = 0;
            }
            // Undo the stock movement of the given document type: incoming, outgoing, returns or opening balance
            switch (BA.switchObjectToInt(_type,"مشتريات","إدخال","إدخال أمانات","Purchases","Products In","Secretariats In","مبيعات","إخراج","إخراج أمانات","مبيعات نقدية","نقاط البيع","Sales","Products Out","Secretariats Out","Cash Sales","POS Cash","مر.مشتريات","Returned Purchases","مر.مبيعات","مر.مبيعات نقدية","Returned Sales","Returned Cash Sales","أول المدة","Opening Inventory")) {
                // Indexes 0–5 cover the incoming labels, among them Purchases, Products In and
                // Secretariats In; 6–15 cover the sales and out labels. 16–17 are returned
                // purchases, 18–21 returned sales and 22–23 opening inventory. An unmatched label
                // moves no balance, but the on-hand figures are still rebuilt and saved.
                case 0: 
                case 1: 
                case 2: 
                case 3: 
                case 4: 
                case 5: {
                    // Incoming document: Rased1 loses factor × _price plus _amnt3, for example 0.5
                    // × 40 + 5 = 25, and the matching unit's NumIn loses _item_count2.
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased1-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_rased1-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin1-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin1-_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin2-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin2-_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    // U-prefixed incoming counts lose _item_count2 even when _an_amount is false.
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin1-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin1-_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin2-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin2-_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                // Outgoing documents take the same amounts off Rased2 and the NumOut counts
                // instead.
                case 6: 
                case 7: 
                case 8: 
                case 9: 
                case 10: 
                case 11: 
                case 12: 
                case 13: 
                case 14: 
                case 15: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased2-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_rased2-(mostCurrent._main._msolm*_price)-_amnt3,mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout1-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout1-_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout2-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout2-_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout1-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout1-_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout2-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout2-_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                // Returned purchases are handled by adding back to the incoming figures, the
                // opposite sign of the purchase case.
                case 16: 
                case 17: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased1+(mostCurrent._main._msolm*_price)+_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased1 = anywheresoftware.b4a.keywords.Common.Round2(_amnt3+(mostCurrent._main._stock_b_rased1+(mostCurrent._main._msolm*_price)),mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin1+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin1+_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin2+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin2+_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin1+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin1+_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin2+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumin2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin2+_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                // Returned sales are handled by adding back to the outgoing figures.
                case 18: 
                case 19: 
                case 20: 
                case 21: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased2+(mostCurrent._main._msolm*_price)+_amnt3,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased2 = anywheresoftware.b4a.keywords.Common.Round2(_amnt3+(mostCurrent._main._stock_b_rased2+(mostCurrent._main._msolm*_price)),mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout1+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout1+_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numout2+_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_numout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numout2+_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout1+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout1+_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumout2+_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_unumout2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumout2+_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
                // Opening inventory lowers Rased1 by factor × _price only, without _amnt3, and
                // takes the count off FNum/UFNum rather than NumIn.
                case 22: 
                case 23: {
                    if (_an_amount==true) {
                        mostCurrent._main._stock_a_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_rased1-(mostCurrent._main._msolm*_price),mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_rased1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_rased1-(mostCurrent._main._msolm*_price),mostCurrent._main._users_digits);
                        if (_currency_t.equals(_sql_store)) {
                            mostCurrent._main._stock_a_fnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_fnum1-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_fnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_fnum1-_item_count2,mostCurrent._main._users_digits);
                        }
                        else if (_currency_ss.equals(_sql_store)) {
                            mostCurrent._main._stock_a_fnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_fnum2-_item_count2,mostCurrent._main._users_digits);
                            mostCurrent._main._stock_b_fnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_fnum2-_item_count2,mostCurrent._main._users_digits);
                        }
                    }
                    if (_currency_t.equals(_sql_store)) {
                        mostCurrent._main._stock_a_ufnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_ufnum1-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_ufnum1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_ufnum1-_item_count2,mostCurrent._main._users_digits);
                    }
                    else if (_currency_ss.equals(_sql_store)) {
                        mostCurrent._main._stock_a_ufnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_ufnum2-_item_count2,mostCurrent._main._users_digits);
                        mostCurrent._main._stock_b_ufnum2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_ufnum2-_item_count2,mostCurrent._main._users_digits);
                    }
                    break;
                }
            }
            // SolRet drops by factor × _item_count3 without the rounding applied elsewhere. The
            // plain on-hand counts are then rebuilt as NumIn + FNum - NumOut, all under
            // _an_amount.
            if (_an_amount==true) {
                mostCurrent._main._stock_a_solret = mostCurrent._main._stock_a_solret-(mostCurrent._main._msolm*_item_count3);
                mostCurrent._main._stock_b_solret = mostCurrent._main._stock_b_solret-(mostCurrent._main._msolm*_item_count3);
                mostCurrent._main._stock_a_numnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin1+mostCurrent._main._stock_a_fnum1-mostCurrent._main._stock_a_numout1,mostCurrent._main._users_digits);
                mostCurrent._main._stock_a_numnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_numin2+mostCurrent._main._stock_a_fnum2-mostCurrent._main._stock_a_numout2,mostCurrent._main._users_digits);
                mostCurrent._main._stock_b_numnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin1+mostCurrent._main._stock_b_fnum1-mostCurrent._main._stock_b_numout1,mostCurrent._main._users_digits);
                mostCurrent._main._stock_b_numnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_numin2+mostCurrent._main._stock_b_fnum2-mostCurrent._main._stock_b_numout2,mostCurrent._main._users_digits);
            }
            // U-prefixed on-hand figures are rebuilt in every found case, including an unmatched
            // label.
            mostCurrent._main._stock_a_unumnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin1+mostCurrent._main._stock_a_ufnum1-mostCurrent._main._stock_a_unumout1,mostCurrent._main._users_digits);
            mostCurrent._main._stock_a_unumnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_a_unumin2+mostCurrent._main._stock_a_ufnum2-mostCurrent._main._stock_a_unumout2,mostCurrent._main._users_digits);
            mostCurrent._main._stock_b_unumnow1 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin1+mostCurrent._main._stock_b_ufnum1-mostCurrent._main._stock_b_unumout1,mostCurrent._main._users_digits);
            mostCurrent._main._stock_b_unumnow2 = anywheresoftware.b4a.keywords.Common.Round2(mostCurrent._main._stock_b_unumin2+mostCurrent._main._stock_b_ufnum2-mostCurrent._main._stock_b_unumout2,mostCurrent._main._users_digits);
            // Saves while the cursor still holds the item's row, with the same code, store and
            // measure used to open Stock_B.
            _update_stock_a_b(ba, _item_code,_item_code2,_item_code3);
        }
        // Closed in both the found and not-found cases.
        _cur_stock_a.Close();
        return "";
    }





    /**
     * Moves one item line back out of the stock figures. The item is found by _Code and its
     * Stock_B row by store priceId and measure _codeb. The factor comes from _store_number and,
     * for another currency than payStatus, the Stock_D SolM of invoice currentRecordNo. _multi is
     * the value and _INPQ the count moved, and _type picks the unit. _mupdate gates value and
     * plain-count changes.
     */
    public static String _remove_items_gather(BA ba, String _sinv, String payStatus,
                                              double _store_number, boolean _mupdate,
                                              String _Code, String priceId, String _codeb,
                                              String _itemname, String _type, double _INPQ,
                                              double _multi, boolean _ein, int currentRecordNo) throws Exception {

        SQL.CursorWrapper _Cur = new SQL.CursorWrapper();
        String _typ1,_typ2;

        // Execute query to get stock details
        _cur_stock_a.setObject(main._sqldb.ExecQuery2("SELECT * FROM Stock_A Where Code = ?", new String[]{_Code}));
        // When _Code has no Stock_A row, nothing is read, changed or saved; the cursor is still
        // closed at the end.
        if (_cur_stock_a.getRowCount() > 0){

            // Read stock information
            _read_stock_a(ba);
            // _store_number serves as the invoice rate here.
            main._msolm = _store_number;
            _typ1 = _cur_stock_a.GetString("Type1");
            _typ2 = _cur_stock_a.GetString("Type2");

            _open_stock_b(ba, _cur_stock_a.GetInt("Number"), _Code, priceId, _codeb);

            // Look up the exchange rate of the item's currency when it differs
            if (!_cur_stock_a.GetString("Money").equals(payStatus)){
                // Only an existing Stock_D row is read; none is created on this path, so a missing
                // row leaves the factor at 1 for a non-zero _store_number.
                _Cur.setObject(main._sqldb.ExecQuery2(
                        "SELECT * FROM [Stock_D] Where [CodeB] = '' And [Money] = ? And [NumInv] = " +
                                BA.NumberToString(currentRecordNo),
                        new String[]{_cur_stock_a.GetString("Money")}
                ));

                if (_Cur.getRowCount() > 0){
                    _Cur.setPosition(0);
                    main._msolm = _Cur.GetDouble("SolM");
                }
                _Cur.Close();
            }

            // Apply exchange rate
            if (main._users_check[33]){
                // Same factor rule as the other methods; for example, _store_number 2 and SolM 4
                // give 0.5 with flag 33 set and 2 otherwise.
                main._msolm = Common.Round2(_store_number / main._msolm, 5);
            }
            else{
                main._msolm = Common.Round2(main._msolm / _store_number, 5);
            }

            // _ein selects the "in" balances (rased1 / numin), otherwise the "out" balances (rased2 / numout)
            if (_ein) {
                // Only the fourteen out and returned labels are handled. Any other _sinv moves
                // nothing, but the figures are still rebuilt and saved.
                switch (BA.switchObjectToInt(_sinv, "\u0645\u0628\u064a\u0639\u0627\u062a",
                        "\u0625\u062e\u0631\u0627\u062c",
                        "\u0625\u062e\u0631\u0627\u062c \u0623\u0645\u0627\u0646\u0627\u062a",
                        "\u0645\u0628\u064a\u0639\u0627\u062a \u0646\u0642\u062f\u064a\u0629",
                        "\u0646\u0642\u0627\u0637 \u0627\u0644\u0628\u064a\u0639", "Sales", "Products Out",
                        "Secretariats Out", "Cash Sales", "POS Cash",
                        "\u0645\u0631.\u0645\u0628\u064a\u0639\u0627\u062a",
                        "\u0645\u0631.\u0645\u0628\u064a\u0639\u0627\u062a \u0646\u0642\u062f\u064a\u0629",
                        "Returned Sales", "Returned Cash Sales")){
                    // Labels 0–9 subtract _INPQ and factor × _multi from the incoming figures; for
                    // example, factor 2 and _multi 15 take 30 off Rased1.
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: { // Sales / Products Out / Secretariats Out
                        if (_mupdate) {
                            main._stock_a_rased1 = Common.Round2(main._stock_a_rased1 - (main._msolm * _multi), main._users_digits);
                            main._stock_b_rased1 = Common.Round2(main._stock_b_rased1 - (main._msolm * _multi), main._users_digits);
                            if (_typ1.equals(_type))
                            {
                                main._stock_a_numin1 = Common.Round2(main._stock_a_numin1 - _INPQ, main._users_digits);
                                main._stock_b_numin1 = Common.Round2(main._stock_b_numin1 - _INPQ, main._users_digits);
                            }
                            else if (_typ2.equals(_type))
                            {
                                main._stock_a_numin2 = Common.Round2(main._stock_a_numin2 - _INPQ, main._users_digits);
                                main._stock_b_numin2 = Common.Round2(main._stock_b_numin2 - _INPQ, main._users_digits);
                            }
                        }
                        if (_typ1.equals(_type))
                        {
                            main._stock_a_unumin1 = Common.Round2(main._stock_a_unumin1 - _INPQ, main._users_digits);
                            main._stock_b_unumin1 = Common.Round2(main._stock_b_unumin1 - _INPQ, main._users_digits);
                        }
                        else if (_typ2.equals(_type))
                        {
                            main._stock_a_unumin2 = Common.Round2(main._stock_a_unumin2 - _INPQ, main._users_digits);
                            main._stock_b_unumin2 = Common.Round2(main._stock_b_unumin2 - _INPQ, main._users_digits);
                        }
                        break;
                    }
                    // Labels 10–13 add the same amounts back instead.
                    case 10: case 11: case 12: case 13: { // Returned Sales / Returned Cash Sales
                        if (_mupdate) {
                            main._stock_a_rased1 = Common.Round2(main._stock_a_rased1 + (main._msolm * _multi), main._users_digits);
                            main._stock_b_rased1 = Common.Round2(main._stock_b_rased1 + (main._msolm * _multi), main._users_digits);
                            if (_typ1.equals(_type))
                            {
                                main._stock_a_numin1 = Common.Round2(main._stock_a_numin1 + _INPQ, main._users_digits);
                                main._stock_b_numin1 = Common.Round2(main._stock_b_numin1 + _INPQ, main._users_digits);
                            }
                            else if (_typ2.equals(_type))
                            {
                                main._stock_a_numin2 = Common.Round2(main._stock_a_numin2 + _INPQ, main._users_digits);
                                main._stock_b_numin2 = Common.Round2(main._stock_b_numin2 + _INPQ, main._users_digits);
                            }
                        }
                        if (_typ1.equals(_type))
                        {
                            main._stock_a_unumin1 = Common.Round2(main._stock_a_unumin1 + _INPQ, main._users_digits);
                            main._stock_b_unumin1 = Common.Round2(main._stock_b_unumin1 + _INPQ, main._users_digits);
                        }
                        else if (_typ2.equals(_type))
                        {
                            main._stock_a_unumin2 = Common.Round2(main._stock_a_unumin2 + _INPQ, main._users_digits);
                            main._stock_b_unumin2 = Common.Round2(main._stock_b_unumin2 + _INPQ, main._users_digits);
                        }
                        break;
                    }
                }
            }
            else {
                // Without _ein, the same per-label signs apply to Rased2 and the NumOut counts.
                switch (BA.switchObjectToInt(_sinv, "\u0645\u0628\u064a\u0639\u0627\u062a",
                        "\u0625\u062e\u0631\u0627\u062c",
                        "\u0625\u062e\u0631\u0627\u062c \u0623\u0645\u0627\u0646\u0627\u062a",
                        "\u0645\u0628\u064a\u0639\u0627\u062a \u0646\u0642\u062f\u064a\u0629",
                        "\u0646\u0642\u0627\u0637 \u0627\u0644\u0628\u064a\u0639", "Sales", "Products Out",
                        "Secretariats Out", "Cash Sales", "POS Cash",
                        "\u0645\u0631.\u0645\u0628\u064a\u0639\u0627\u062a",
                        "\u0645\u0631.\u0645\u0628\u064a\u0639\u0627\u062a \u0646\u0642\u062f\u064a\u0629",
                        "Returned Sales", "Returned Cash Sales")){
                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: { // Sales / Products Out / Secretariats Out
                        if (_mupdate) {
                            main._stock_a_rased2 = Common.Round2(main._stock_a_rased2 - (main._msolm * _multi), main._users_digits);
                            main._stock_b_rased2 = Common.Round2(main._stock_b_rased2 - (main._msolm * _multi), main._users_digits);
                            if (_typ1.equals(_type))
                            {
                                main._stock_a_numout1 = Common.Round2(main._stock_a_numout1 - _INPQ, main._users_digits);
                                main._stock_b_numout1 = Common.Round2(main._stock_b_numout1 - _INPQ, main._users_digits);
                            }
                            else if (_typ2.equals(_type))
                            {
                                main._stock_a_numout2 = Common.Round2(main._stock_a_numout2 - _INPQ, main._users_digits);
                                main._stock_b_numout2 = Common.Round2(main._stock_b_numout2 - _INPQ, main._users_digits);
                            }
                        }
                        if (_typ1.equals(_type))
                        {
                            main._stock_a_unumout1 = Common.Round2(main._stock_a_unumout1 - _INPQ, main._users_digits);
                            main._stock_b_unumout1 = Common.Round2(main._stock_b_unumout1 - _INPQ, main._users_digits);
                        }
                        else if (_typ2.equals(_type))
                        {
                            main._stock_a_unumout2 = Common.Round2(main._stock_a_unumout2 - _INPQ, main._users_digits);
                            main._stock_b_unumout2 = Common.Round2(main._stock_b_unumout2 - _INPQ, main._users_digits);
                        }
                        break;
                    }
                    case 10: case 11: case 12: case 13: { // Returned Sales / Returned Cash Sales
                        if (_mupdate) {
                            main._stock_a_rased2 = Common.Round2(main._stock_a_rased2 + (main._msolm * _multi), main._users_digits);
                            main._stock_b_rased2 = Common.Round2(main._stock_b_rased2 + (main._msolm * _multi), main._users_digits);
                            if (_typ1.equals(_type))
                            {
                                main._stock_a_numout1 = Common.Round2(main._stock_a_numout1 + _INPQ, main._users_digits);
                                main._stock_b_numout1 = Common.Round2(main._stock_b_numout1 + _INPQ, main._users_digits);
                            }
                            else if (_typ2.equals(_type))
                            {
                                main._stock_a_numout2 = Common.Round2(main._stock_a_numout2 + _INPQ, main._users_digits);
                                main._stock_b_numout2 = Common.Round2(main._stock_b_numout2 + _INPQ, main._users_digits);
                            }
                        }
                        if (_typ1.equals(_type))
                        {
                            main._stock_a_unumout1 = Common.Round2(main._stock_a_unumout1 + _INPQ, main._users_digits);
                            main._stock_b_unumout1 = Common.Round2(main._stock_b_unumout1 + _INPQ, main._users_digits);
                        }
                        else if (_typ2.equals(_type))
                        {
                            main._stock_a_unumout2 = Common.Round2(main._stock_a_unumout2 + _INPQ, main._users_digits);
                            main._stock_b_unumout2 = Common.Round2(main._stock_b_unumout2 + _INPQ, main._users_digits);
                        }
                        break;
                    }
                }
            }

            // Calculate final stock numbers
            if (_mupdate) {
                // Plain on-hand counts are rebuilt from the adjusted figures; for example, NumIn
                // 12, FNum 0 and NumOut 5 give 7.
                main._stock_a_numnow1 = Common.Round2((main._stock_a_numin1 + main._stock_a_fnum1) - main._stock_a_numout1, main._users_digits);
                main._stock_a_numnow2 = Common.Round2((main._stock_a_numin2 + main._stock_a_fnum2) - main._stock_a_numout2, main._users_digits);
                main._stock_b_numnow1 = Common.Round2((main._stock_b_numin1 + main._stock_b_fnum1) - main._stock_b_numout1, main._users_digits);
                main._stock_b_numnow2 = Common.Round2((main._stock_b_numin2 + main._stock_b_fnum2) - main._stock_b_numout2, main._users_digits);
            }
            // U-prefixed on-hand figures are rebuilt even when _mupdate is false.
            main._stock_a_unumnow1 = Common.Round2((main._stock_a_unumin1 + main._stock_a_ufnum1) - main._stock_a_unumout1, main._users_digits);
            main._stock_a_unumnow2 = Common.Round2((main._stock_a_unumin2 + main._stock_a_ufnum2) - main._stock_a_unumout2, main._users_digits);
            main._stock_b_unumnow1 = Common.Round2((main._stock_b_unumin1 + main._stock_b_ufnum1) - main._stock_b_unumout1, main._users_digits);
            main._stock_b_unumnow2 = Common.Round2((main._stock_b_unumin2 + main._stock_b_ufnum2) - main._stock_b_unumout2, main._users_digits);

            // Update Stock A and B
            _update_stock_a_b(ba, _Code, priceId, _codeb);
        }
        // Closed only after _update_stock_a_b, which still needs the row.
        _cur_stock_a.Close();

        return "";
    }
	

// Writes the current stock values held in main to Stock_A (by code) and Stock_B (by code, stock and measure).
public static String _update_stock_a_b(anywheresoftware.b4a.BA _ba,String _code,String _stock,String _mensure) throws Exception{
// Row 0 of the shared cursor must be the item's Stock_A row, because PurF11, PurF21 and
// Sale01–Sale16 are copied from it into Stock_B. This must therefore run before the caller closes
// the cursor.
_cur_stock_a.setPosition((int) (0));
// Stock_A is keyed by Code alone. The values list must follow the column list position by
// position, with _code last for the WHERE placeholder. Counts, balances and SolRet come from
// main's stock_a fields; prices come from main's shared price fields.
mod1._sqlite_data_update(_ba,"Stock_A",new String[]{"SolRet","FNum1","FNum2","NumIn1","NumIn2","NumOut1","NumOut2","NumNow1","NumNow2","UFNum1","UFNum2","UNumIn1","UNumIn2","UNumOut1","UNumOut2","UNumNow1","UNumNow2","Pur01","Pur02","Pur03","Pur04","Pur05","Pur06","Pur11","Pur12","Pur13","Pur14","Pur15","Pur16","PurF12","PurF22","LSale1","LSale2","OSale1","OSale2","WSale1","WSale2","ASale1","ASale2","Rased1","Rased2"},new String[]{BA.NumberToString(mostCurrent._main._stock_a_solret),BA.NumberToString(mostCurrent._main._stock_a_fnum1),BA.NumberToString(mostCurrent._main._stock_a_fnum2),BA.NumberToString(mostCurrent._main._stock_a_numin1),BA.NumberToString(mostCurrent._main._stock_a_numin2),BA.NumberToString(mostCurrent._main._stock_a_numout1),BA.NumberToString(mostCurrent._main._stock_a_numout2),BA.NumberToString(mostCurrent._main._stock_a_numnow1),BA.NumberToString(mostCurrent._main._stock_a_numnow2),BA.NumberToString(mostCurrent._main._stock_a_ufnum1),BA.NumberToString(mostCurrent._main._stock_a_ufnum2),BA.NumberToString(mostCurrent._main._stock_a_unumin1),BA.NumberToString(mostCurrent._main._stock_a_unumin2),BA.NumberToString(mostCurrent._main._stock_a_unumout1),BA.NumberToString(mostCurrent._main._stock_a_unumout2),BA.NumberToString(mostCurrent._main._stock_a_unumnow1),BA.NumberToString(mostCurrent._main._stock_a_unumnow2),BA.NumberToString(mostCurrent._main._pur01),BA.NumberToString(mostCurrent._main._pur02),BA.NumberToString(mostCurrent._main._pur03),BA.NumberToString(mostCurrent._main._pur04),BA.NumberToString(mostCurrent._main._pur05),BA.NumberToString(mostCurrent._main._pur06),BA.NumberToString(mostCurrent._main._pur11),BA.NumberToString(mostCurrent._main._pur12),BA.NumberToString(mostCurrent._main._pur13),BA.NumberToString(mostCurrent._main._pur14),BA.NumberToString(mostCurrent._main._pur15),BA.NumberToString(mostCurrent._main._pur16),BA.NumberToString(mostCurrent._main._purf12),BA.NumberToString(mostCurrent._main._purf22),BA.NumberToString(mostCurrent._main._lsale1),BA.NumberToString(mostCurrent._main._lsale2),BA.NumberToString(mostCurrent._main._osale1),BA.NumberToString(mostCurrent._main._osale2),BA.NumberToString(mostCurrent._main._wsale1),BA.NumberToString(mostCurrent._main._wsale2),BA.NumberToString(mostCurrent._main._asale1),BA.NumberToString(mostCurrent._main._asale2),BA.NumberToString(mostCurrent._main._stock_a_rased1),BA.NumberToString(mostCurrent._main._stock_a_rased2),_code}," Where [Code] = ?");
// Stock_B takes its counts, balances and SolRet from main's stock_b fields, but shares main's
// price fields with Stock_A, so both rows carry the same Pur and sale values. The last three
// values bind Code, Stock and Mensure, and only a row whose Color is empty is updated.
mod1._sqlite_data_update(_ba,"Stock_B",new String[]{"SolRet","PurF11","PurF21","Sale01","Sale02","Sale03","Sale04","Sale05","Sale06","Sale11","Sale12","Sale13","Sale14","Sale15","Sale16","FNum1","FNum2","NumIn1","NumIn2","NumOut1","NumOut2","NumNow1","NumNow2","UFNum1","UFNum2","UNumIn1","UNumIn2","UNumOut1","UNumOut2","UNumNow1","UNumNow2","Pur01","Pur02","Pur03","Pur04","Pur05","Pur06","Pur11","Pur12","Pur13","Pur14","Pur15","Pur16","PurF12","PurF22","LSale1","OSale1","WSale1","ASale1","LSale2","OSale2","WSale2","ASale2","Rased1","Rased2"},new String[]{BA.NumberToString(mostCurrent._main._stock_b_solret),BA.NumberToString(_cur_stock_a.GetDouble("PurF11")),BA.NumberToString(_cur_stock_a.GetDouble("PurF21")),BA.NumberToString(_cur_stock_a.GetDouble("Sale01")),BA.NumberToString(_cur_stock_a.GetDouble("Sale02")),BA.NumberToString(_cur_stock_a.GetDouble("Sale03")),BA.NumberToString(_cur_stock_a.GetDouble("Sale04")),BA.NumberToString(_cur_stock_a.GetDouble("Sale05")),BA.NumberToString(_cur_stock_a.GetDouble("Sale06")),BA.NumberToString(_cur_stock_a.GetDouble("Sale11")),BA.NumberToString(_cur_stock_a.GetDouble("Sale12")),BA.NumberToString(_cur_stock_a.GetDouble("Sale13")),BA.NumberToString(_cur_stock_a.GetDouble("Sale14")),BA.NumberToString(_cur_stock_a.GetDouble("Sale15")),BA.NumberToString(_cur_stock_a.GetDouble("Sale16")),BA.NumberToString(mostCurrent._main._stock_b_fnum1),BA.NumberToString(mostCurrent._main._stock_b_fnum2),BA.NumberToString(mostCurrent._main._stock_b_numin1),BA.NumberToString(mostCurrent._main._stock_b_numin2),BA.NumberToString(mostCurrent._main._stock_b_numout1),BA.NumberToString(mostCurrent._main._stock_b_numout2),BA.NumberToString(mostCurrent._main._stock_b_numnow1),BA.NumberToString(mostCurrent._main._stock_b_numnow2),BA.NumberToString(mostCurrent._main._stock_b_ufnum1),BA.NumberToString(mostCurrent._main._stock_b_ufnum2),BA.NumberToString(mostCurrent._main._stock_b_unumin1),BA.NumberToString(mostCurrent._main._stock_b_unumin2),BA.NumberToString(mostCurrent._main._stock_b_unumout1),BA.NumberToString(mostCurrent._main._stock_b_unumout2),BA.NumberToString(mostCurrent._main._stock_b_unumnow1),BA.NumberToString(mostCurrent._main._stock_b_unumnow2),BA.NumberToString(mostCurrent._main._pur01),BA.NumberToString(mostCurrent._main._pur02),BA.NumberToString(mostCurrent._main._pur03),BA.NumberToString(mostCurrent._main._pur04),BA.NumberToString(mostCurrent._main._pur05),BA.NumberToString(mostCurrent._main._pur06),BA.NumberToString(mostCurrent._main._pur11),BA.NumberToString(mostCurrent._main._pur12),BA.NumberToString(mostCurrent._main._pur13),BA.NumberToString(mostCurrent._main._pur14),BA.NumberToString(mostCurrent._main._pur15),BA.NumberToString(mostCurrent._main._pur16),BA.NumberToString(mostCurrent._main._purf12),BA.NumberToString(mostCurrent._main._purf22),BA.NumberToString(mostCurrent._main._lsale1),BA.NumberToString(mostCurrent._main._osale1),BA.NumberToString(mostCurrent._main._wsale1),BA.NumberToString(mostCurrent._main._asale1),BA.NumberToString(mostCurrent._main._lsale2),BA.NumberToString(mostCurrent._main._osale2),BA.NumberToString(mostCurrent._main._wsale2),BA.NumberToString(mostCurrent._main._asale2),BA.NumberToString(mostCurrent._main._stock_b_rased1),BA.NumberToString(mostCurrent._main._stock_b_rased2),_code,_stock,_mensure}," Where [Code] = ? And [Stock] = ? And [Mensure] = ? And [Color] = ''");
return "";
}
}
