/*
 * Reads settings, currencies, stock groups, price columns, users and numbering sequences from
 * whichever database the app is set to use. It returns them as main's record types or B4A Lists,
 * or writes them straight into main's global fields. Each query method branches three ways on
 * main._databasetype and main._hosting.SType, running the same query against the local SQLite
 * sqldb, a MySQL mysqldb or an MSSQL mssqldb, and each query's cursor is closed before the method
 * returns. The six static cursors are shared by all methods, so _process_globals must create them
 * first. A method that keeps _cur1 open, as _get_price does across its whole body, uses the second
 * cursor of each pair for nested lookups. _read_constants loads values that other methods read
 * later, such as the users_check flags, users_digits and the invoice digit padding, so it has to
 * run before _get_price or _read_numb_stock_f.
 */
package net.zalnetro.waiter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

import net.zalnetro.libs.MSSQLCursor;
import net.zalnetro.libs.MYSQLCursor;

public class mod2 {
	/**
	 * The static methods reach the other modules through this instance; mostCurrent._main supplies
	 * the connections, the backend choice and the user settings, so it must be set before any
	 * query method runs.
	 */
	private static mod2 mostCurrent = new mod2();

/**
 * _cur1 and _cur2 are SQLite result wrappers re-pointed with setObject for every query, and they
 * stay null until _process_globals runs. _cur1 carries a method's main row and _cur2 a second
 * lookup made while _cur1 is still open.
 */
public static SQL.CursorWrapper  _cur1 = null;
public static SQL.CursorWrapper  _cur2 = null;
/**
 * MySQL cursors, replaced by each ExecQuery result; _mycur2 serves lookups nested inside an open
 * _mycur1.
 */
public static MYSQLCursor _mycur1 = null;
public static MYSQLCursor _mycur2 = null;
/**
 * MSSQL counterparts of the MySQL pair, used the same way when hosting.SType is not 0.
 */
public static MSSQLCursor _mscur1 = null;
public static MSSQLCursor _mscur2 = null;
/**
 * Module references; the methods here read only _main (connections, backend choice and settings)
 * and _mod1 (date, value, boolean, insert and image helpers).
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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

/**
 * Throws on every call, because the module offers only static methods and has no instance object
 * to hand out.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

// Bound query arguments; a null value is bound as the text "null", as string concatenation would give
private static String[] _sqlargs(Object... values) {
// The array keeps the order of the values, matching the ? placeholders of ExecQuery2 from left to
// right.
String[] args = new String[values.length];
for (int index = 0; index < values.length; index++) {
// String.valueOf binds numbers and other objects as their text form; for example 12.5 binds as
// 12.5 in text.
args[index] = String.valueOf(values[index]);
}
return args;
}

// Text for a quoted MySQL string literal; a null value gives the text "null", as string concatenation would give
private static String _mysqltext(Object value) {
// Backslashes are doubled for MySQL's escape handling and quotes are doubled so they stay inside
// the literal; for example the text it's a\b comes out as it''s a\\b.
return String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
}

// Text for a quoted MSSQL string literal; a null value gives the text "null", as string concatenation would give
private static String _mssqltext(Object value) {
// MSSQL literals need only the quote doubled, so backslashes pass through unchanged; it's becomes
// it''s.
return String.valueOf(value).replace("'", "''");
}

/**
 * Returns the first and last Date values of the given table as the FDate/TDate range, reading the
 * rows ordered by Date and jumping to positions 0 and RowCount-1. An empty table yields the
 * current date, formatted by mod1._get_date, for both ends. The table name goes into the SQL text
 * as given.
 */
public static main._dates  _get_dates(anywheresoftware.b4a.BA _ba,String _table) throws Exception{
main._dates _dates1 = null;
_dates1 = new main._dates();
_dates1.Initialize();
// Local SQLite database, otherwise the hosted MySQL (SType 0) or MSSQL server
if (mostCurrent._main._databasetype) { 
// The whole table is fetched although only two rows are used; in the Date column's sort order
// position 0 holds the earliest value and the last position the latest.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM "+_table+" Order By [Date]"));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition(((int)(0)));
_dates1.FDate /*String*/ =_cur1.GetString("Date");
// Example: three sorted rows give positions 0 and 2; with a single row both ends read the same
// Date.
_cur1.setPosition((int)(_cur1.getRowCount()-1));
_dates1.TDate /*String*/ =_cur1.GetString("Date");
 }else {
// With an empty table both ends fall back to DateTime.getNow, so callers still get a usable
// one-day range.
_dates1.FDate /*String*/ =mostCurrent._mod1._get_date(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_dates1.TDate /*String*/ =mostCurrent._mod1._get_date(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
// Closed here because _cur1 is shared with every other method of the module.
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
// MySQL branch: the same first/last logic on _mycur1, whose RowCount and Position are plain
// methods rather than the wrapper's getters.
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM "+_table+" Order By Date");
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(0));
_dates1.FDate /*String*/ =_mycur1.GetString("Date");
_mycur1.Position((int)(_mycur1.RowCount()-1));
_dates1.TDate /*String*/ =_mycur1.GetString("Date");
 }else {
_dates1.FDate /*String*/ =mostCurrent._mod1._get_date(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_dates1.TDate /*String*/ =mostCurrent._mod1._get_date(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
_mycur1.Close();
 }else {
// MSSQL branch gives the same result; only the connection and cursor type differ.
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM "+_table+" Order By Date");
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(0));
_dates1.FDate /*String*/ =_mscur1.GetString("Date");
_mscur1.Position((int)(_mscur1.RowCount()-1));
_dates1.TDate /*String*/ =_mscur1.GetString("Date");
 }else {
_dates1.FDate /*String*/ =mostCurrent._mod1._get_date(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_dates1.TDate /*String*/ =mostCurrent._mod1._get_date(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
_mscur1.Close();
 };
return _dates1;
}
/**
 * Looks up one currency in ACC_Y by its Money value and returns its Money, RMoney and SolM; when
 * no row matches, the record keeps the values Initialize gave it. _read_constants uses this to
 * replace the configured currencies with the stored rows' values.
 */
public static main._acc_y  _get_money(anywheresoftware.b4a.BA _ba,String _money) throws Exception{
main._acc_y _acc_y1 = null;
_acc_y1 = new main._acc_y();
_acc_y1.Initialize();
if (mostCurrent._main._databasetype) { 
// SQLite passes the value as a bound parameter through _sqlargs, while the hosted branches splice
// it into a quoted literal via _mysqltext or _mssqltext.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM [ACC_Y] Where [Money] = ?", _sqlargs(_money)));
if (_cur1.getRowCount()>0) { 
// Only the first matching row is read; further rows with the same Money value are ignored.
_cur1.setPosition(((int)(0)));
_acc_y1.SMoney /*String*/ =_cur1.GetString("Money");
_acc_y1.RMoney /*String*/ =_cur1.GetString("RMoney");
_acc_y1.SolM /*double*/ =_cur1.GetDouble("SolM");
 };
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_Y Where Money = '"+_mysqltext(_money)+"'");
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(0));
_acc_y1.SMoney /*String*/ =_mycur1.GetString("Money");
_acc_y1.RMoney /*String*/ =_mycur1.GetString("RMoney");
_acc_y1.SolM /*double*/ =_mycur1.GetDouble("SolM");
 };
_mycur1.Close();
 }else {
// Bracketed names match the SQLite style, which MSSQL also accepts.
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM [ACC_Y] Where [Money] = '"+_mssqltext(_money)+"'");
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(0));
_acc_y1.SMoney /*String*/ =_mscur1.GetString("Money");
_acc_y1.RMoney /*String*/ =_mscur1.GetString("RMoney");
_acc_y1.SolM /*double*/ =_mscur1.GetDouble("SolM");
 };
_mscur1.Close();
 };
return _acc_y1;
}
/**
 * Computes an item's price for a named price column, converted between the item's currency and
 * _money2 and rounded to users_digits decimals. _price first serves as the fallback rate and as
 * one side of the conversion ratio, then is overwritten by the column value. _select picks where
 * the item currency's rate comes from: ACC_Y when true, the current invoice's Stock_D rate rows
 * when false.
 */
public static double  _get_price(anywheresoftware.b4a.BA _ba,String _code,String _type,String _pricename,double _price,String _money2,boolean _select) throws Exception{
double _conv = 0;
String _mon = "";
String _type2 = "";
boolean _sametype = false;
if (mostCurrent._main._databasetype) { 
// The Stock_A row stays open on _cur1 until the end because the switch below reads the chosen
// price column from it; nested lookups therefore go through _cur2.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("Select * FROM Stock_A Where Code = ?", _sqlargs(_code)));
// Position 0 is read without a row count check, so the code relies on the item code existing in
// Stock_A.
_cur1.setPosition((int)(0));
// Money is the item's own currency, compared with _money2; Type2 is compared with _type to choose
// the column set.
_mon = _cur1.GetString("Money");
_type2 = _cur1.GetString("Type2");
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * FROM Stock_A Where Code = '"+_mysqltext(_code)+"'");
_mycur1.Position((int)(0));
_mon = _mycur1.GetString("Money");
_type2 = _mycur1.GetString("Type2");
 }else {
// MSSQL copy of the Stock_A lookup; _mscur1 likewise stays open until the end of the method.
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * FROM Stock_A Where Code = '"+_mssqltext(_code)+"'");
_mscur1.Position((int)(0));
_mon = _mscur1.GetString("Money");
_type2 = _mscur1.GetString("Type2");
 };
// Matching currencies skip the rate lookup and set _conv to _price, which makes the ratio below 1
// for any nonzero _price.
if ((_mon).equals(_money2) == false) { 
if (_select) { 
if (mostCurrent._main._databasetype) { 
// With _select true the rate is the SolM of the item's currency in ACC_Y; when no row exists it
// falls back to _price, again giving a ratio of 1.
_cur2.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM ACC_Y Where Money = ?", _sqlargs(_mon)));
if (_cur2.getRowCount()>0) { 
_cur2.setPosition((int)(0));
_conv = _cur2.GetDouble("SolM");
 }else {
_conv = _price;
 };
_cur2.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur2 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_Y Where Money = '"+_mysqltext(_mon)+"'");
if (_mycur2.RowCount()>0) { 
_mycur2.Position((int)(0));
_conv = _mycur2.GetDouble("SolM");
 }else {
_conv = _price;
 };
_mycur2.Close();
 }else {
_mscur2 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_Y Where Money = '"+_mssqltext(_mon)+"'");
if (_mscur2.RowCount()>0) { 
_mscur2.Position((int)(0));
_conv = _mscur2.GetDouble("SolM");
 }else {
_conv = _price;
 };
_mscur2.Close();
 };
 }else {
if (mostCurrent._main._databasetype) { 
// With _select false the rate comes from a Stock_D row with an empty CodeB, the item's currency
// and the current invoice number main._t_numinv; the invoice number is concatenated as a number
// while the currency is bound.
_cur2.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM Stock_D Where CodeB = '' And Money = ? And NumInv = "+BA.NumberToString(mostCurrent._main._t_numinv), _sqlargs(_mon)));
if (_cur2.getRowCount()>0) { 
_cur2.setPosition((int)(0));
_conv = _cur2.GetDouble("SolM");
 }else {
_conv = _price;
 };
_cur2.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
// MySQL form of the same Stock_D rate lookup, with the currency quoted through _mysqltext and the
// invoice number spliced in as text.
_mycur2 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Stock_D Where CodeB = '' And Money = '"+_mysqltext(_mon)+"' And NumInv = "+BA.NumberToString(mostCurrent._main._t_numinv));
if (_mycur2.RowCount()>0) { 
_mycur2.Position((int)(0));
_conv = _mycur2.GetDouble("SolM");
 }else {
_conv = _price;
 };
_mycur2.Close();
 }else {
_mscur2 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Stock_D Where CodeB = '' And Money = '"+_mssqltext(_mon)+"' And NumInv = "+BA.NumberToString(mostCurrent._main._t_numinv));
if (_mscur2.RowCount()>0) { 
_mscur2.Position((int)(0));
_conv = _mscur2.GetDouble("SolM");
 }else {
_conv = _price;
 };
_mscur2.Close();
 };
 };
 }else {
_conv = _price;
 };
// users_check[33] chooses the direction of the ratio, which is rounded to 5 decimals. Example:
// item rate 1500 and _price 1 give 1500 when the flag is set and 1/1500 = 0.00067 otherwise.
if (mostCurrent._main._users_check[(int) (33)]) { 
_conv = anywheresoftware.b4a.keywords.Common.Round2(_conv/(double)_price,(int) (5));
 }else {
_conv = anywheresoftware.b4a.keywords.Common.Round2(_price/(double)_conv,(int) (5));
 };
// When the requested type is the item's second type, the second set of price columns is read
if (_type2.equals(_type)) { 
_sametype = anywheresoftware.b4a.keywords.Common.True;}
else {
_sametype = anywheresoftware.b4a.keywords.Common.False;};
// Each English name and the escaped label listed just before it map to the same case, so the cases
// run in pairs. The empty string shares the Sale06 case with Special Price 3, and four names share
// the LSale case.
switch (BA.switchObjectToInt(_pricename,"\u0622\u062e\u0631 \u0633\u0639\u0631 \u0634\u0631\u0627\u0621",
                "Last Purchases Price", "\u0622\u062e\u0631 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629",
                "Last Cost Price", "\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629",
                "Maximum Cost Price", "\u0648\u0633\u0637\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629",
                "Average Cost", "\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629",
                "Minimum Cost Price", "\u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629 \u062b\u0627\u0628\u062a",
                "Fixed Cost Price", "\u0645\u0628\u064a\u0639 \u0637\u0627\u0648\u0644\u0629", "Eat in Price",
                "\u0645\u0628\u064a\u0639 \u0633\u0641\u0631\u064a", "Takeaway Price",
                "\u0645\u0628\u064a\u0639 \u062a\u0648\u0635\u064a\u0644", "Delivery Price",
                "\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 1", "Special Price 1",
                "\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 2", "Special Price 2",
                "\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 3", "", "Special Price 3",
                "\u0622\u062e\u0631 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639",
                "\u0622\u062e\u0631 \u0633\u0639\u0631", "Last Price", "Last Sale Price",
                "\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639", "Maximum Sale Price",
                "\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639", "Minimum Sale Price",
                "\u0648\u0633\u0637\u064a \u0633\u0639\u0631 \u0627\u0644\u0645\u0628\u064a\u0639",
                "Average Sale Price")) {
// Cost names read the Pur0x columns, or Pur1x when _sametype is true; for example Last Cost Price
// reads Pur02 or Pur12.
case 0: 
case 1: {
if (mostCurrent._main._databasetype) { 
// Each case repeats the backend test because the open Stock_A row sits on a different cursor type
// per backend.
_price = _cur1.GetDouble(_sametype ? "Pur11" : "Pur01");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Pur11" : "Pur01");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Pur11" : "Pur01");
 };
 break; }
case 2: 
case 3: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Pur12" : "Pur02");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Pur12" : "Pur02");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Pur12" : "Pur02");
 };
 break; }
case 4: 
case 5: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Pur13" : "Pur03");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Pur13" : "Pur03");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Pur13" : "Pur03");
 };
 break; }
case 6: 
case 7: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Pur14" : "Pur04");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Pur14" : "Pur04");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Pur14" : "Pur04");
 };
 break; }
case 8: 
case 9: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Pur15" : "Pur05");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Pur15" : "Pur05");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Pur15" : "Pur05");
 };
 break; }
case 10: 
case 11: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Pur16" : "Pur06");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Pur16" : "Pur06");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Pur16" : "Pur06");
 };
 break; }
// Sale names read Sale0x or Sale1x in the same way, from Eat in Price on Sale01/Sale11 up to
// Special Price 3 on Sale06/Sale16.
case 12: 
case 13: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Sale11" : "Sale01");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Sale11" : "Sale01");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Sale11" : "Sale01");
 };
 break; }
case 14: 
case 15: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Sale12" : "Sale02");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Sale12" : "Sale02");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Sale12" : "Sale02");
 };
 break; }
case 16: 
case 17: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Sale13" : "Sale03");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Sale13" : "Sale03");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Sale13" : "Sale03");
 };
 break; }
case 18: 
case 19: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Sale14" : "Sale04");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Sale14" : "Sale04");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Sale14" : "Sale04");
 };
 break; }
case 20: 
case 21: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Sale15" : "Sale05");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Sale15" : "Sale05");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Sale15" : "Sale05");
 };
 break; }
case 22: 
case 23: 
case 24: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "Sale16" : "Sale06");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "Sale16" : "Sale06");
 }else {
_price = _mscur1.GetDouble(_sametype ? "Sale16" : "Sale06");
 };
 break; }
// Last Price, Last Sale Price and their two escaped labels all read LSale1, or LSale2 for the
// matching type.
case 25: 
case 26: 
case 27: 
case 28: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "LSale2" : "LSale1");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "LSale2" : "LSale1");
 }else {
_price = _mscur1.GetDouble(_sametype ? "LSale2" : "LSale1");
 };
 break; }
// Maximum Sale Price reads OSale; the next two cases give Minimum Sale Price WSale and Average
// Sale Price ASale, the same pairing _get_prices uses.
case 29: 
case 30: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "OSale2" : "OSale1");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "OSale2" : "OSale1");
 }else {
_price = _mscur1.GetDouble(_sametype ? "OSale2" : "OSale1");
 };
 break; }
case 31: 
case 32: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "WSale2" : "WSale1");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "WSale2" : "WSale1");
 }else {
_price = _mscur1.GetDouble(_sametype ? "WSale2" : "WSale1");
 };
 break; }
case 33: 
case 34: {
if (mostCurrent._main._databasetype) { 
_price = _cur1.GetDouble(_sametype ? "ASale2" : "ASale1");
 }else if(mostCurrent._main._hosting.SType==0) { 
_price = _mycur1.GetDouble(_sametype ? "ASale2" : "ASale1");
 }else {
_price = _mscur1.GetDouble(_sametype ? "ASale2" : "ASale1");
 };
 break; }
// Any unlisted name, including Opening Purchase Price and Opening Cost Price that _read_tsale
// offers, leaves the price at 0, so the method returns 0.
default: {
_price = 0;
 break; }
}
;
// The Stock_A cursor is closed only now, after the price column has been read from it.
if (mostCurrent._main._databasetype) { 
_cur1.Close();}
else if(mostCurrent._main._hosting.SType==0) { 
_mycur1.Close();}
else {
_mscur1.Close();};
// The result is the column price times the ratio, rounded to users_digits; for example column
// price 12.5, ratio 0.5 and 2 digits give 6.25.
return anywheresoftware.b4a.keywords.Common.Round2(_price*_conv,mostCurrent._main._users_digits);
}
/**
 * Maps a price name to the pair of column names stored in main._sprice1 and main._sprice2,
 * first-type and second-type column, and returns an empty string. A name not listed leaves both
 * globals as they were, since the switch has no default.
 */
public static String  _get_prices(anywheresoftware.b4a.BA _ba,String _pricename) throws Exception{
// The list order differs from _get_price, but the mapping agrees with it; this switch also maps
// the two opening-period names to PurF11/PurF21 and PurF12/PurF22.
switch (BA.switchObjectToInt(_pricename,"\u0645\u0628\u064a\u0639 \u0637\u0627\u0648\u0644\u0629", "Eat in Price",
                "\u0645\u0628\u064a\u0639 \u0633\u0641\u0631\u064a", "Takeaway Price",
                "\u0645\u0628\u064a\u0639 \u062a\u0648\u0635\u064a\u0644", "Delivery Price",
                "\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 1", "Special Price 1",
                "\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 2", "Special Price 2",
                "\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 3", "", "Special Price 3",
                "\u0622\u062e\u0631 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639",
                "\u0622\u062e\u0631 \u0633\u0639\u0631", "Last Price", "Last Sale Price",
                "\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639", "Maximum Sale Price",
                "\u0648\u0633\u0637\u064a \u0633\u0639\u0631 \u0627\u0644\u0645\u0628\u064a\u0639",
                "Average Sale Price", "\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639",
                "Minimum Sale Price", "\u0622\u062e\u0631 \u0633\u0639\u0631 \u0634\u0631\u0627\u0621",
                "Last Purchases Price", "\u0622\u062e\u0631 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629",
                "Last Cost Price", "\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629",
                "Maximum Cost Price", "\u0648\u0633\u0637\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629",
                "Average Cost", "\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629",
                "Minimum Cost Price", "\u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629 \u062b\u0627\u0628\u062a",
                "Fixed Cost Price", "\u0634\u0631\u0627\u0621 \u0623\u0648\u0644 \u0627\u0644\u0645\u062f\u0629",
                "Opening Purchase Price",
                "\u062a\u0643\u0644\u0641\u0629 \u0623\u0648\u0644 \u0627\u0644\u0645\u062f\u0629",
                "Opening Cost Price")) {
// As in _get_price, each escaped label and its English name sit at adjacent indexes and share one
// case.
case 0: 
case 1: {
mostCurrent._main._sprice1 = "Sale01";
mostCurrent._main._sprice2 = "Sale11";
 break; }
case 2: 
case 3: {
mostCurrent._main._sprice1 = "Sale02";
mostCurrent._main._sprice2 = "Sale12";
 break; }
case 4: 
case 5: {
mostCurrent._main._sprice1 = "Sale03";
mostCurrent._main._sprice2 = "Sale13";
 break; }
case 6: 
case 7: {
mostCurrent._main._sprice1 = "Sale04";
mostCurrent._main._sprice2 = "Sale14";
 break; }
case 8: 
case 9: {
mostCurrent._main._sprice1 = "Sale05";
mostCurrent._main._sprice2 = "Sale15";
 break; }
// The empty string falls into the Sale06 group with Special Price 3, so a blank price name still
// selects a sale column pair.
case 10: 
case 11: 
case 12: {
mostCurrent._main._sprice1 = "Sale06";
mostCurrent._main._sprice2 = "Sale16";
 break; }
// Four names, two escaped labels plus Last Price and Last Sale Price, select the LSale pair.
case 13: 
case 14: 
case 15: 
case 16: {
mostCurrent._main._sprice1 = "LSale1";
mostCurrent._main._sprice2 = "LSale2";
 break; }
case 17: 
case 18: {
mostCurrent._main._sprice1 = "OSale1";
mostCurrent._main._sprice2 = "OSale2";
 break; }
case 19: 
case 20: {
mostCurrent._main._sprice1 = "ASale1";
mostCurrent._main._sprice2 = "ASale2";
 break; }
case 21: 
case 22: {
mostCurrent._main._sprice1 = "WSale1";
mostCurrent._main._sprice2 = "WSale2";
 break; }
case 23: 
case 24: {
mostCurrent._main._sprice1 = "Pur01";
mostCurrent._main._sprice2 = "Pur11";
 break; }
case 25: 
case 26: {
mostCurrent._main._sprice1 = "Pur02";
mostCurrent._main._sprice2 = "Pur12";
 break; }
case 27: 
case 28: {
mostCurrent._main._sprice1 = "Pur03";
mostCurrent._main._sprice2 = "Pur13";
 break; }
case 29: 
case 30: {
mostCurrent._main._sprice1 = "Pur04";
mostCurrent._main._sprice2 = "Pur14";
 break; }
case 31: 
case 32: {
mostCurrent._main._sprice1 = "Pur05";
mostCurrent._main._sprice2 = "Pur15";
 break; }
case 33: 
case 34: {
mostCurrent._main._sprice1 = "Pur06";
mostCurrent._main._sprice2 = "Pur16";
 break; }
// Opening-period names select PurF columns, whose second-set names use 2x rather than the 1x seen
// in the Pur pairs.
case 35: 
case 36: {
mostCurrent._main._sprice1 = "PurF11";
mostCurrent._main._sprice2 = "PurF21";
 break; }
case 37: 
case 38: {
mostCurrent._main._sprice1 = "PurF12";
mostCurrent._main._sprice2 = "PurF22";
 break; }
}
;
return "";
}
/**
 * Returns a unit price. For Last Price (English or its escaped label) with a non-empty account
 * code, it is the UPrice of the newest Stock_D movement for that account, item, type and currency.
 * Otherwise, or when no such movement exists, it is the result of _get_price with the same
 * arguments.
 */
public static double  _get_uprice(anywheresoftware.b4a.BA _ba,String _code,String _codea,String _type,String _pricename,double _price,String _money,boolean _select) throws Exception{
double _uprice = 0;
// "Last Price" with a known account takes the unit price of the latest matching movement
if ((_pricename.equals("\u0622\u062e\u0631 \u0633\u0639\u0631") || _pricename.equals("Last Price")) && _codea.equals("") == false) { 
if (mostCurrent._main._databasetype) { 
// Rows are sorted by Date descending, so position 0 holds the latest movement.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("Select * FROM Stock_D Where CodeA = ? And CodeB = ? And Type = ? And Money = ? Order By Date DESC", _sqlargs(_codea,_code,_type,_money)));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition(((int)(0)));
_uprice = _cur1.GetDouble("UPrice");
_cur1.Close();
 }else {
// Closed before falling back because _get_price re-points this same _cur1 for its own Stock_A row.
_cur1.Close();
// Here _money becomes _get_price's target currency, so an item priced in that currency needs no
// conversion.
_uprice = _get_price(_ba,_code,_type,_pricename,_price,_money,_select);
 };
 }else if(mostCurrent._main._hosting.SType==0) { 
// The hosted branches build the same four-value filter as literals, each escaped through
// _mysqltext or _mssqltext.
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * FROM Stock_D Where CodeA = '"+_mysqltext(_codea)+"' And CodeB = '"+_mysqltext(_code)+"' And Type = '"+_mysqltext(_type)+"' And Money = '"+_mysqltext(_money)+"' Order By Date DESC");
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(0));
_uprice = _mycur1.GetDouble("UPrice");
_mycur1.Close();
 }else {
_mycur1.Close();
_uprice = _get_price(_ba,_code,_type,_pricename,_price,_money,_select);
 };
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * FROM Stock_D Where CodeA = '"+_mssqltext(_codea)+"' And CodeB = '"+_mssqltext(_code)+"' And Type = '"+_mssqltext(_type)+"' And Money = '"+_mssqltext(_money)+"' Order By Date DESC");
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(0));
_uprice = _mscur1.GetDouble("UPrice");
_mscur1.Close();
 }else {
_mscur1.Close();
_uprice = _get_price(_ba,_code,_type,_pricename,_price,_money,_select);
 };
 };
 }else {
// Also reached when _pricename is any other name or _codea is empty.
_uprice = _get_price(_ba,_code,_type,_pricename,_price,_money,_select);
 };
return _uprice;
}
/**
 * Creates the six cursor objects. It has to run before any query method, because the SQLite
 * branches call setObject on _cur1 and _cur2, which would fail while they are null.
 */
public static String  _process_globals() throws Exception{
_cur1 = new SQL.CursorWrapper();
_cur2 = new SQL.CursorWrapper();
_mycur1 = new MYSQLCursor();
_mycur2 = new MYSQLCursor();
_mscur1 = new MSSQLCursor();
_mscur2 = new MSSQLCursor();
return "";
}
/**
 * Reads the ACC_T row with the given Number into Num, Note, NumDoc and Amount. When the row is
 * missing, the returned record keeps its Initialize values, and after the insert below the next
 * call for that number finds a row.
 */
public static main._acc_t  _read_acc_t(anywheresoftware.b4a.BA _ba,int _number) throws Exception{
main._acc_t _acc_t1 = null;
_acc_t1 = new main._acc_t();
_acc_t1.Initialize();
if (mostCurrent._main._databasetype) { 
// The number is concatenated as text, so it needs no quoting; NumK is written on insert but is not
// read back here.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM ACC_T Where Number = "+BA.NumberToString(_number)));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition(((int)(0)));
_acc_t1.Num /*int*/ =_cur1.GetInt("Num");
_acc_t1.Note /*String*/ =_cur1.GetString("Note");
_acc_t1.NumDoc /*String*/ =_cur1.GetString("NumDoc");
_acc_t1.Amount /*double*/ =_cur1.GetDouble("Amount");
 }else {
// Missing row: create it with empty values
mostCurrent._mod1._data_insert(_ba,"ACC_T","[Number], [Num], [NumK], [NumDoc], [Amount], [Note]",BA.NumberToString(_number)+", 0, 0, '', 0, ''");
 };
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_T Where Number = "+BA.NumberToString(_number));
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(0));
_acc_t1.Num /*int*/ =_mycur1.GetInt("Num");
_acc_t1.Note /*String*/ =_mycur1.GetString("Note");
_acc_t1.NumDoc /*String*/ =_mycur1.GetString("NumDoc");
_acc_t1.Amount /*double*/ =_mycur1.GetDouble("Amount");
 }else {
// The MySQL insert lists the columns without brackets; the SQLite and MSSQL inserts bracket them.
mostCurrent._mod1._data_insert(_ba,"ACC_T","Number, Num, NumK, NumDoc, Amount, Note",BA.NumberToString(_number)+", 0, 0, '', 0, ''");
 };
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_T Where Number = "+BA.NumberToString(_number));
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(0));
_acc_t1.Num /*int*/ =_mscur1.GetInt("Num");
_acc_t1.Note /*String*/ =_mscur1.GetString("Note");
_acc_t1.NumDoc /*String*/ =_mscur1.GetString("NumDoc");
_acc_t1.Amount /*double*/ =_mscur1.GetDouble("Amount");
 }else {
mostCurrent._mod1._data_insert(_ba,"ACC_T","[Number], [Num], [NumK], [NumDoc], [Amount], [Note]",BA.NumberToString(_number)+", 0, 0, '', 0, ''");
 };
_mscur1.Close();
 };
return _acc_t1;
}
/**
 * Loads the current user's configuration into main's globals from the Constants and Others rows
 * for main._users_number, the highest Stock_W and Stock_A numbers for image loading, the two
 * configured currencies and ACC_T rows 1 to 16. It returns an empty string; its effect is the
 * state it leaves in main.
 */
public static String  _read_constants(anywheresoftware.b4a.BA _ba) throws Exception{
main._acc_t _acc_t1 = null;
main._acc_y _acc_y1 = null;
int _i = 0;
_i = 0;
_acc_t1 = new main._acc_t();
_acc_y1 = new main._acc_y();
if (mostCurrent._main._databasetype) { 
// Constants and Others rows are read at position 0 with no row count check, so a row for
// main._users_number must exist in both tables.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [Constants] Where [Number] = "+BA.NumberToString(mostCurrent._main._users_number)));
_cur1.setPosition((int)(0));
{
final int step = 1;
final int limit = (int) (39);
_i = (int) (0) ;
// Flags 0 through 39 inclusive, 40 in all, come from columns Check0 to Check39; the SQLite branch
// turns the stored text into a boolean with mod1._cbool.
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._main._users_check[_i] = mostCurrent._mod1._cbool(_ba,_cur1.GetString("Check"+BA.NumberToString(_i)));
 }
};
mostCurrent._main._users_stock = _cur1.GetString("Stock");
mostCurrent._main._users_group = _cur1.GetString("SGroup");
mostCurrent._main._users_kind = _cur1.GetString("Kind");
mostCurrent._main._users_money = _cur1.GetString("Money");
mostCurrent._main._users_money1 = _cur1.GetString("SalePriceE");
mostCurrent._main._users_saleprice = _cur1.GetString("SalePrice");
// SalePrice and PurPrice are kept both as stored and passed through mod1._to_english into the
// fields ending in e.
mostCurrent._main._users_salepricee = mostCurrent._mod1._to_english(_ba,_cur1.GetString("SalePrice"));
mostCurrent._main._users_purprice = _cur1.GetString("PurPrice");
mostCurrent._main._users_purpricee = mostCurrent._mod1._to_english(_ba,_cur1.GetString("PurPrice"));
mostCurrent._main._users_code1 = _cur1.GetString("Code1");
mostCurrent._main._users_name1 = _cur1.GetString("Name1");
mostCurrent._main._users_code2 = _cur1.GetString("Code2");
mostCurrent._main._users_name2 = _cur1.GetString("Name2");
mostCurrent._main._users_code3 = _cur1.GetString("Code3");
mostCurrent._main._users_name3 = _cur1.GetString("Name3");
mostCurrent._main._users_code4 = _cur1.GetString("Code4");
mostCurrent._main._users_name4 = _cur1.GetString("Name4");
mostCurrent._main._users_code5 = _cur1.GetString("Code5");
mostCurrent._main._users_name5 = _cur1.GetString("Name5");
mostCurrent._main._users_code6 = _cur1.GetString("Code6");
mostCurrent._main._users_name6 = _cur1.GetString("Name6");
mostCurrent._main._users_code7 = _cur1.GetString("Code7");
mostCurrent._main._users_name7 = _cur1.GetString("Name7");
mostCurrent._main._users_code8 = _cur1.GetString("Code8");
mostCurrent._main._users_name8 = _cur1.GetString("Name8");
mostCurrent._main._users_code9 = _cur1.GetString("Code9");
mostCurrent._main._users_name9 = _cur1.GetString("Name9");
mostCurrent._main._users_code10 = _cur1.GetString("Code10");
mostCurrent._main._users_name10 = _cur1.GetString("Name10");
mostCurrent._main._users_code11 = _cur1.GetString("Code11");
mostCurrent._main._users_name11 = _cur1.GetString("Name11");
mostCurrent._main._users_code12 = _cur1.GetString("Code12");
mostCurrent._main._users_name12 = _cur1.GetString("Name12");
mostCurrent._main._users_code13 = _cur1.GetString("Code13");
mostCurrent._main._users_name13 = _cur1.GetString("Name13");
mostCurrent._main._users_code14 = _cur1.GetString("Code14");
mostCurrent._main._users_name14 = _cur1.GetString("Name14");
mostCurrent._main._users_numcode1 = _cur1.GetInt("NumCode1");
mostCurrent._main._users_numcode2 = _cur1.GetInt("NumCode2");
mostCurrent._main._users_numcode3 = _cur1.GetInt("NumCode3");
mostCurrent._main._users_numcode4 = _cur1.GetInt("NumCode4");
mostCurrent._main._users_numcode5 = _cur1.GetInt("NumCode5");
mostCurrent._main._users_numcode6 = _cur1.GetInt("NumCode6");
mostCurrent._main._users_numcode7 = _cur1.GetInt("NumCode7");
mostCurrent._main._users_numcode8 = _cur1.GetInt("NumCode8");
mostCurrent._main._users_numcode9 = _cur1.GetInt("NumCode9");
mostCurrent._main._users_numcode10 = _cur1.GetInt("NumCode10");
mostCurrent._main._users_numcode11 = _cur1.GetInt("NumCode11");
mostCurrent._main._users_numcode12 = _cur1.GetInt("NumCode12");
mostCurrent._main._users_numcode13 = _cur1.GetInt("NumCode13");
mostCurrent._main._users_numcode14 = _cur1.GetInt("NumCode14");
mostCurrent._main._users_title1 = _cur1.GetString("Title1");
mostCurrent._main._users_title2 = _cur1.GetString("Title2");
mostCurrent._main._users_title3 = _cur1.GetString("Title3");
// Digits is narrowed to a byte; _get_price later rounds its result to this many decimals.
mostCurrent._main._users_digits = (byte) (_cur1.GetInt("Digits"));
mostCurrent._main._users_database = _cur1.GetString("SDataBase");
_cur1.Close();
// Others is queried through the same _cur1 after the Constants cursor has been closed.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [Others] Where [Number] = "+BA.NumberToString(mostCurrent._main._users_number)));
_cur1.setPosition((int)(0));
mostCurrent._main._users_text01 = _cur1.GetString("Text01");
mostCurrent._main._users_text02 = _cur1.GetString("Text02");
mostCurrent._main._users_text03 = _cur1.GetString("Text03");
mostCurrent._main._users_text05 = _cur1.GetString("Text05");
mostCurrent._main._users_text06 = _cur1.GetString("Text06");
mostCurrent._main._users_text07 = _cur1.GetString("Text07");
mostCurrent._main._users_text08 = _cur1.GetString("Text08");
mostCurrent._main._users_text09 = _cur1.GetString("Text09");
mostCurrent._main._users_text10 = _cur1.GetString("Text10");
mostCurrent._main._users_text11 = _cur1.GetString("Text11");
mostCurrent._main._users_text12 = _cur1.GetString("Text12");
mostCurrent._main._users_text13 = _cur1.GetString("Text13");
mostCurrent._main._users_text14 = _cur1.GetString("Text14");
mostCurrent._main._users_text15 = _cur1.GetString("Text15");
mostCurrent._main._users_text16 = _cur1.GetString("Text16");
mostCurrent._main._users_text17 = _cur1.GetString("Text17");
mostCurrent._main._users_text18 = _cur1.GetString("Text18");
mostCurrent._main._users_text19 = _cur1.GetString("Text19");
mostCurrent._main._users_text20 = _cur1.GetString("Text20");
_cur1.Close();
// The highest Stock_W Number becomes main._nump, 0 for an empty table, and is passed with kind 3
// to mod1._loading_images for the category images.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM Stock_W Order By Number"));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int)(_cur1.getRowCount()-1));
mostCurrent._main._nump = _cur1.GetInt("Number");
 }else {
mostCurrent._main._nump = (int) (0);
 };
_cur1.Close();
mostCurrent._main._images_category = mostCurrent._mod1._loading_images(_ba,(int) (3),mostCurrent._main._nump);
// main._nump is then overwritten with the highest Stock_A Number for the product images (kind 4),
// so it ends up holding the Stock_A value.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM Stock_A Order By Number"));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int)(_cur1.getRowCount()-1));
mostCurrent._main._nump = _cur1.GetInt("Number");
 }else {
mostCurrent._main._nump = (int) (0);
 };
_cur1.Close();
mostCurrent._main._images_products = mostCurrent._mod1._loading_images(_ba,(int) (4),mostCurrent._main._nump);
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Constants Where Number = "+BA.NumberToString(mostCurrent._main._users_number));
_mycur1.Position((int)(0));
{
final int step = 1;
final int limit = (int) (39);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// The hosted branches take each flag from GetBlob on the same Check column instead of converting
// text with _cbool.
mostCurrent._main._users_check[_i] = _mycur1.GetBlob("Check"+BA.NumberToString(_i));
 }
};
mostCurrent._main._users_stock = _mycur1.GetString("Stock");
mostCurrent._main._users_group = _mycur1.GetString("SGroup");
mostCurrent._main._users_kind = _mycur1.GetString("Kind");
mostCurrent._main._users_money = _mycur1.GetString("Money");
mostCurrent._main._users_money1 = _mycur1.GetString("SalePriceE");
mostCurrent._main._users_saleprice = _mycur1.GetString("SalePrice");
mostCurrent._main._users_salepricee = mostCurrent._mod1._to_english(_ba,_mycur1.GetString("SalePrice"));
mostCurrent._main._users_purprice = _mycur1.GetString("PurPrice");
mostCurrent._main._users_purpricee = mostCurrent._mod1._to_english(_ba,_mycur1.GetString("PurPrice"));
mostCurrent._main._users_code1 = _mycur1.GetString("Code1");
mostCurrent._main._users_name1 = _mycur1.GetString("Name1");
mostCurrent._main._users_code2 = _mycur1.GetString("Code2");
mostCurrent._main._users_name2 = _mycur1.GetString("Name2");
mostCurrent._main._users_code3 = _mycur1.GetString("Code3");
mostCurrent._main._users_name3 = _mycur1.GetString("Name3");
mostCurrent._main._users_code4 = _mycur1.GetString("Code4");
mostCurrent._main._users_name4 = _mycur1.GetString("Name4");
mostCurrent._main._users_code5 = _mycur1.GetString("Code5");
mostCurrent._main._users_name5 = _mycur1.GetString("Name5");
mostCurrent._main._users_code6 = _mycur1.GetString("Code6");
mostCurrent._main._users_name6 = _mycur1.GetString("Name6");
mostCurrent._main._users_code7 = _mycur1.GetString("Code7");
mostCurrent._main._users_name7 = _mycur1.GetString("Name7");
mostCurrent._main._users_code8 = _mycur1.GetString("Code8");
mostCurrent._main._users_name8 = _mycur1.GetString("Name8");
mostCurrent._main._users_code9 = _mycur1.GetString("Code9");
mostCurrent._main._users_name9 = _mycur1.GetString("Name9");
mostCurrent._main._users_code10 = _mycur1.GetString("Code10");
mostCurrent._main._users_name10 = _mycur1.GetString("Name10");
mostCurrent._main._users_code11 = _mycur1.GetString("Code11");
mostCurrent._main._users_name11 = _mycur1.GetString("Name11");
mostCurrent._main._users_code12 = _mycur1.GetString("Code12");
mostCurrent._main._users_name12 = _mycur1.GetString("Name12");
mostCurrent._main._users_code13 = _mycur1.GetString("Code13");
mostCurrent._main._users_name13 = _mycur1.GetString("Name13");
mostCurrent._main._users_code14 = _mycur1.GetString("Code14");
mostCurrent._main._users_name14 = _mycur1.GetString("Name14");
mostCurrent._main._users_numcode1 = _mycur1.GetInt("NumCode1");
mostCurrent._main._users_numcode2 = _mycur1.GetInt("NumCode2");
mostCurrent._main._users_numcode3 = _mycur1.GetInt("NumCode3");
mostCurrent._main._users_numcode4 = _mycur1.GetInt("NumCode4");
mostCurrent._main._users_numcode5 = _mycur1.GetInt("NumCode5");
mostCurrent._main._users_numcode6 = _mycur1.GetInt("NumCode6");
mostCurrent._main._users_numcode7 = _mycur1.GetInt("NumCode7");
mostCurrent._main._users_numcode8 = _mycur1.GetInt("NumCode8");
mostCurrent._main._users_numcode9 = _mycur1.GetInt("NumCode9");
mostCurrent._main._users_numcode10 = _mycur1.GetInt("NumCode10");
mostCurrent._main._users_numcode11 = _mycur1.GetInt("NumCode11");
mostCurrent._main._users_numcode12 = _mycur1.GetInt("NumCode12");
mostCurrent._main._users_numcode13 = _mycur1.GetInt("NumCode13");
mostCurrent._main._users_numcode14 = _mycur1.GetInt("NumCode14");
mostCurrent._main._users_title1 = _mycur1.GetString("Title1");
mostCurrent._main._users_title2 = _mycur1.GetString("Title2");
mostCurrent._main._users_title3 = _mycur1.GetString("Title3");
mostCurrent._main._users_digits = (byte) (_mycur1.GetInt("Digits"));
mostCurrent._main._users_database = _mycur1.GetString("SDataBase");
_mycur1.Close();
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Others Where Number = "+BA.NumberToString(mostCurrent._main._users_number));
_mycur1.Position((int)(0));
mostCurrent._main._users_text01 = _mycur1.GetString("Text01");
mostCurrent._main._users_text02 = _mycur1.GetString("Text02");
mostCurrent._main._users_text03 = _mycur1.GetString("Text03");
mostCurrent._main._users_text05 = _mycur1.GetString("Text05");
mostCurrent._main._users_text06 = _mycur1.GetString("Text06");
mostCurrent._main._users_text07 = _mycur1.GetString("Text07");
mostCurrent._main._users_text08 = _mycur1.GetString("Text08");
mostCurrent._main._users_text09 = _mycur1.GetString("Text09");
mostCurrent._main._users_text10 = _mycur1.GetString("Text10");
mostCurrent._main._users_text11 = _mycur1.GetString("Text11");
mostCurrent._main._users_text12 = _mycur1.GetString("Text12");
mostCurrent._main._users_text13 = _mycur1.GetString("Text13");
mostCurrent._main._users_text14 = _mycur1.GetString("Text14");
mostCurrent._main._users_text15 = _mycur1.GetString("Text15");
mostCurrent._main._users_text16 = _mycur1.GetString("Text16");
mostCurrent._main._users_text17 = _mycur1.GetString("Text17");
mostCurrent._main._users_text18 = _mycur1.GetString("Text18");
mostCurrent._main._users_text19 = _mycur1.GetString("Text19");
mostCurrent._main._users_text20 = _mycur1.GetString("Text20");
_mycur1.Close();
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Stock_W Order By Number");
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(_mycur1.RowCount()-1));
mostCurrent._main._nump = _mycur1.GetInt("Number");
 }else {
mostCurrent._main._nump = (int) (0);
 };
_mycur1.Close();
mostCurrent._main._images_category = mostCurrent._mod1._loading_images(_ba,(int) (3),mostCurrent._main._nump);
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Stock_A Order By Number");
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(_mycur1.RowCount()-1));
mostCurrent._main._nump = _mycur1.GetInt("Number");
 }else {
mostCurrent._main._nump = (int) (0);
 };
_mycur1.Close();
mostCurrent._main._images_products = mostCurrent._mod1._loading_images(_ba,(int) (4),mostCurrent._main._nump);
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM [Constants] Where [Number] = "+BA.NumberToString(mostCurrent._main._users_number));
_mscur1.Position((int)(0));
{
final int step = 1;
final int limit = (int) (39);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._main._users_check[_i] = _mscur1.GetBlob("Check"+BA.NumberToString(_i));
 }
};
mostCurrent._main._users_stock = _mscur1.GetString("Stock");
mostCurrent._main._users_group = _mscur1.GetString("SGroup");
mostCurrent._main._users_kind = _mscur1.GetString("Kind");
mostCurrent._main._users_money = _mscur1.GetString("Money");
mostCurrent._main._users_money1 = _mscur1.GetString("SalePriceE");
mostCurrent._main._users_saleprice = _mscur1.GetString("SalePrice");
mostCurrent._main._users_salepricee = mostCurrent._mod1._to_english(_ba,_mscur1.GetString("SalePrice"));
mostCurrent._main._users_purprice = _mscur1.GetString("PurPrice");
mostCurrent._main._users_purpricee = mostCurrent._mod1._to_english(_ba,_mscur1.GetString("PurPrice"));
mostCurrent._main._users_code1 = _mscur1.GetString("Code1");
mostCurrent._main._users_name1 = _mscur1.GetString("Name1");
mostCurrent._main._users_code2 = _mscur1.GetString("Code2");
mostCurrent._main._users_name2 = _mscur1.GetString("Name2");
mostCurrent._main._users_code3 = _mscur1.GetString("Code3");
mostCurrent._main._users_name3 = _mscur1.GetString("Name3");
mostCurrent._main._users_code4 = _mscur1.GetString("Code4");
mostCurrent._main._users_name4 = _mscur1.GetString("Name4");
mostCurrent._main._users_code5 = _mscur1.GetString("Code5");
mostCurrent._main._users_name5 = _mscur1.GetString("Name5");
mostCurrent._main._users_code6 = _mscur1.GetString("Code6");
mostCurrent._main._users_name6 = _mscur1.GetString("Name6");
mostCurrent._main._users_code7 = _mscur1.GetString("Code7");
mostCurrent._main._users_name7 = _mscur1.GetString("Name7");
mostCurrent._main._users_code8 = _mscur1.GetString("Code8");
mostCurrent._main._users_name8 = _mscur1.GetString("Name8");
mostCurrent._main._users_code9 = _mscur1.GetString("Code9");
mostCurrent._main._users_name9 = _mscur1.GetString("Name9");
mostCurrent._main._users_code10 = _mscur1.GetString("Code10");
mostCurrent._main._users_name10 = _mscur1.GetString("Name10");
mostCurrent._main._users_code11 = _mscur1.GetString("Code11");
mostCurrent._main._users_name11 = _mscur1.GetString("Name11");
mostCurrent._main._users_code12 = _mscur1.GetString("Code12");
mostCurrent._main._users_name12 = _mscur1.GetString("Name12");
mostCurrent._main._users_code13 = _mscur1.GetString("Code13");
mostCurrent._main._users_name13 = _mscur1.GetString("Name13");
mostCurrent._main._users_code14 = _mscur1.GetString("Code14");
mostCurrent._main._users_name14 = _mscur1.GetString("Name14");
mostCurrent._main._users_numcode1 = _mscur1.GetInt("NumCode1");
mostCurrent._main._users_numcode2 = _mscur1.GetInt("NumCode2");
mostCurrent._main._users_numcode3 = _mscur1.GetInt("NumCode3");
mostCurrent._main._users_numcode4 = _mscur1.GetInt("NumCode4");
mostCurrent._main._users_numcode5 = _mscur1.GetInt("NumCode5");
mostCurrent._main._users_numcode6 = _mscur1.GetInt("NumCode6");
mostCurrent._main._users_numcode7 = _mscur1.GetInt("NumCode7");
mostCurrent._main._users_numcode8 = _mscur1.GetInt("NumCode8");
mostCurrent._main._users_numcode9 = _mscur1.GetInt("NumCode9");
mostCurrent._main._users_numcode10 = _mscur1.GetInt("NumCode10");
mostCurrent._main._users_numcode11 = _mscur1.GetInt("NumCode11");
mostCurrent._main._users_numcode12 = _mscur1.GetInt("NumCode12");
mostCurrent._main._users_numcode13 = _mscur1.GetInt("NumCode13");
mostCurrent._main._users_numcode14 = _mscur1.GetInt("NumCode14");
mostCurrent._main._users_title1 = _mscur1.GetString("Title1");
mostCurrent._main._users_title2 = _mscur1.GetString("Title2");
mostCurrent._main._users_title3 = _mscur1.GetString("Title3");
mostCurrent._main._users_digits = (byte) (_mscur1.GetInt("Digits"));
mostCurrent._main._users_database = _mscur1.GetString("SDataBase");
_mscur1.Close();
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM [Others] Where [Number] = "+BA.NumberToString(mostCurrent._main._users_number));
_mscur1.Position((int)(0));
mostCurrent._main._users_text01 = _mscur1.GetString("Text01");
mostCurrent._main._users_text02 = _mscur1.GetString("Text02");
mostCurrent._main._users_text03 = _mscur1.GetString("Text03");
mostCurrent._main._users_text05 = _mscur1.GetString("Text05");
mostCurrent._main._users_text06 = _mscur1.GetString("Text06");
mostCurrent._main._users_text07 = _mscur1.GetString("Text07");
mostCurrent._main._users_text08 = _mscur1.GetString("Text08");
mostCurrent._main._users_text09 = _mscur1.GetString("Text09");
mostCurrent._main._users_text10 = _mscur1.GetString("Text10");
mostCurrent._main._users_text11 = _mscur1.GetString("Text11");
mostCurrent._main._users_text12 = _mscur1.GetString("Text12");
mostCurrent._main._users_text13 = _mscur1.GetString("Text13");
mostCurrent._main._users_text14 = _mscur1.GetString("Text14");
mostCurrent._main._users_text15 = _mscur1.GetString("Text15");
mostCurrent._main._users_text16 = _mscur1.GetString("Text16");
mostCurrent._main._users_text17 = _mscur1.GetString("Text17");
mostCurrent._main._users_text18 = _mscur1.GetString("Text18");
mostCurrent._main._users_text19 = _mscur1.GetString("Text19");
mostCurrent._main._users_text20 = _mscur1.GetString("Text20");
_mscur1.Close();
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Stock_W Order By Number");
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(_mscur1.RowCount()-1));
mostCurrent._main._nump = _mscur1.GetInt("Number");
 }else {
mostCurrent._main._nump = (int) (0);
 };
_mscur1.Close();
mostCurrent._main._images_category = mostCurrent._mod1._loading_images(_ba,(int) (3),mostCurrent._main._nump);
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Stock_A Order By Number");
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(_mscur1.RowCount()-1));
mostCurrent._main._nump = _mscur1.GetInt("Number");
 }else {
mostCurrent._main._nump = (int) (0);
 };
_mscur1.Close();
mostCurrent._main._images_products = mostCurrent._mod1._loading_images(_ba,(int) (4),mostCurrent._main._nump);
 };
// This runs after all three branches, so the ACC_Y lookup uses whichever backend is active. The
// configured currency is replaced by the matching ACC_Y row's Money along with its RMoney and
// SolM; when no row matches, all three come from the record's Initialize defaults.
_acc_y1 = _get_money(_ba,mostCurrent._main._users_money);
mostCurrent._main._users_money = _acc_y1.SMoney;
mostCurrent._main._users_rmzmoney = _acc_y1.RMoney;
mostCurrent._main._users_solm = _acc_y1.SolM;
// The second configured currency, read from the SalePriceE column, is resolved the same way.
_acc_y1 = _get_money(_ba,mostCurrent._main._users_money1);
mostCurrent._main._users_money1 = _acc_y1.SMoney;
mostCurrent._main._users_rmzmoney1 = _acc_y1.RMoney;
mostCurrent._main._users_solm1 = _acc_y1.SolM;
// ACC_T rows 1 to 16 fill fixed slots, and any missing row is inserted by _read_acc_t and read
// back as defaults. Rows 1, 5 and 6 give numbers, amounts, notes and document numbers; rows 2 to 4
// give notes and document numbers.
_acc_t1 = _read_acc_t(_ba,(int) (1));
mostCurrent._main._users_acc_t_num1 = _acc_t1.Num;
mostCurrent._main._users_acc_t_amount1 = _acc_t1.Amount;
_acc_t1 = _read_acc_t(_ba,(int) (2));
mostCurrent._main._users_acc_t_note2 = _acc_t1.Note;
mostCurrent._main._users_acc_t_numdoc2 = _acc_t1.NumDoc;
_acc_t1 = _read_acc_t(_ba,(int) (3));
mostCurrent._main._users_acc_t_note3 = _acc_t1.Note;
mostCurrent._main._users_acc_t_numdoc3 = _acc_t1.NumDoc;
_acc_t1 = _read_acc_t(_ba,(int) (4));
mostCurrent._main._users_acc_t_note4 = _acc_t1.Note;
mostCurrent._main._users_acc_t_numdoc4 = _acc_t1.NumDoc;
_acc_t1 = _read_acc_t(_ba,(int) (5));
mostCurrent._main._users_acc_t_num5 = _acc_t1.Num;
mostCurrent._main._users_acc_t_note5 = _acc_t1.Note;
mostCurrent._main._users_acc_t_amount5 = _acc_t1.Amount;
_acc_t1 = _read_acc_t(_ba,(int) (6));
mostCurrent._main._users_acc_t_num6 = _acc_t1.Num;
mostCurrent._main._users_acc_t_note6 = _acc_t1.Note;
mostCurrent._main._users_acc_t_numdoc6 = _acc_t1.NumDoc;
mostCurrent._main._users_acc_t_amount6 = _acc_t1.Amount;
_acc_t1 = _read_acc_t(_ba,(int) (7));
// Header slots 0 to 4 of users_acc_t_users_header come from the Notes of rows 7 to 11, in order.
mostCurrent._main._users_acc_t_users_header[(int) (0)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (8));
mostCurrent._main._users_acc_t_users_header[(int) (1)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (9));
// Row 9 is used twice: its Num is the year prefix that _read_numb_stock_f uses, and its Note is
// the third header line.
mostCurrent._main._users_acc_t_year = _acc_t1.Num;
mostCurrent._main._users_acc_t_users_header[(int) (2)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (10));
// Row 10's Num sets the padding length built just below, and its Note is the fourth header line.
mostCurrent._main._users_acc_t_invdigit = _acc_t1.Num;
mostCurrent._main._users_acc_t_users_header[(int) (3)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (11));
mostCurrent._main._users_acc_t_users_header[(int) (4)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (12));
// Footer slots 0 to 4 come from the Notes of rows 12 to 16.
mostCurrent._main._users_acc_t_users_footer[(int) (0)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (13));
mostCurrent._main._users_acc_t_users_footer[(int) (1)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (14));
mostCurrent._main._users_acc_t_users_footer[(int) (2)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (15));
mostCurrent._main._users_acc_t_users_footer[(int) (3)] = _acc_t1.Note;
_acc_t1 = _read_acc_t(_ba,(int) (16));
mostCurrent._main._users_acc_t_users_footer[(int) (4)] = _acc_t1.Note;
// One "0" per invoice digit, used as the zero padding count for invoice numbers
mostCurrent._main._tusers_acc_t_invdigit = "";
{
final int step = 1;
// Example: invoice digits 4 give 0000; 0 or a negative count leaves the string empty, which
// _read_numb_stock_f treats as no padding.
final int limit = mostCurrent._main._users_acc_t_invdigit;
_i = (int) (1) ;
for (;_i <= limit ;_i = _i + step ) {
mostCurrent._main._tusers_acc_t_invdigit = mostCurrent._main._tusers_acc_t_invdigit+"0";
 }
};
return "";
}
/**
 * Returns every Stock_W row as a stock_w record (Name into SGroup, Code into GCode, Number into
 * GNum), sorted by Name. An empty table gives an empty list because the loop limit becomes -1.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_group(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _group = null;
main._stock_w _stock_w1 = null;
int _i = 0;
_group = new anywheresoftware.b4a.objects.collections.List();
_group.Initialize();
if (mostCurrent._main._databasetype) { 
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [Stock_W] Order By [Name]"));
{
final int step = 1;
final int limit = (int) (_cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// A fresh record per row is needed because the List stores references; reusing one object would
// leave every entry equal to the last row.
_stock_w1 = new main._stock_w();
_cur1.setPosition(_i);
_stock_w1.SGroup /*String*/ =_cur1.GetString("Name");
_stock_w1.GCode /*String*/ =_cur1.GetString("Code");
_stock_w1.GNum /*int*/ =_cur1.GetInt("Number");
_group.Add((Object)(_stock_w1));
 }
};
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Stock_W Order By Name");
{
final int step = 1;
final int limit = (int) (_mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_stock_w1 = new main._stock_w();
_mycur1.Position((int)(_i));
_stock_w1.SGroup /*String*/ =_mycur1.GetString("Name");
_stock_w1.GCode /*String*/ =_mycur1.GetString("Code");
_stock_w1.GNum /*int*/ =_mycur1.GetInt("Number");
_group.Add((Object)(_stock_w1));
 }
};
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM Stock_W Order By Name");
{
final int step = 1;
final int limit = (int) (_mscur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_stock_w1 = new main._stock_w();
_mscur1.Position((int)(_i));
_stock_w1.SGroup /*String*/ =_mscur1.GetString("Name");
_stock_w1.GCode /*String*/ =_mscur1.GetString("Code");
_stock_w1.GNum /*int*/ =_mscur1.GetInt("Number");
_group.Add((Object)(_stock_w1));
 }
};
_mscur1.Close();
 };
return _group;
}
/**
 * Returns the currencies from ACC_Y ordered by Number, each as an acc_y record, optionally
 * preceded by one extra entry chosen by _kind.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_money(anywheresoftware.b4a.BA _ba,int _kind) throws Exception{
anywheresoftware.b4a.objects.collections.List _money = null;
main._acc_y _acc_y1 = null;
int _i = 0;
_money = new anywheresoftware.b4a.objects.collections.List();
_money.Initialize();
// Kind 1 starts the list with a "different currencies" entry, kind 2 with a blank entry
if (_kind==1 && mostCurrent._main._xlang==0) { 
_acc_y1 = new main._acc_y();
_acc_y1.SMoney /*String*/ ="\u0645\u062e\u062a\u0644\u0641\u0629";
_acc_y1.RMoney /*String*/ ="";
// Every leading entry carries SolM 1, a neutral multiplier.
_acc_y1.SolM /*double*/ =1;
_money.Add((Object)(_acc_y1));
 }else if(_kind==1 && mostCurrent._main._xlang==1) { 
_acc_y1 = new main._acc_y();
_acc_y1.SMoney /*String*/ ="Different";
_acc_y1.RMoney /*String*/ ="";
_acc_y1.SolM /*double*/ =1;
_money.Add((Object)(_acc_y1));
 }else if(_kind==2) { 
_acc_y1 = new main._acc_y();
_acc_y1.SMoney /*String*/ ="";
_acc_y1.RMoney /*String*/ ="";
_acc_y1.SolM /*double*/ =1;
_money.Add((Object)(_acc_y1));
 };
if (mostCurrent._main._databasetype) { 
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [ACC_Y] Order By [Number]"));
{
final int step = 1;
final int limit = (int) (_cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
// A new record per row, as in _read_group, so the list entries do not share state.
_acc_y1 = new main._acc_y();
_cur1.setPosition(_i);
_acc_y1.SMoney /*String*/ =_cur1.GetString("Money");
_acc_y1.RMoney /*String*/ =_cur1.GetString("RMoney");
_acc_y1.SolM /*double*/ =_cur1.GetDouble("SolM");
_money.Add((Object)(_acc_y1));
 }
};
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM ACC_Y Order By Number");
{
final int step = 1;
final int limit = (int) (_mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_acc_y1 = new main._acc_y();
_mycur1.Position((int)(_i));
_acc_y1.SMoney /*String*/ =_mycur1.GetString("Money");
_acc_y1.RMoney /*String*/ =_mycur1.GetString("RMoney");
_acc_y1.SolM /*double*/ =_mycur1.GetDouble("SolM");
_money.Add((Object)(_acc_y1));
 }
};
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM ACC_Y Order By Number");
{
final int step = 1;
final int limit = (int) (_mscur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_acc_y1 = new main._acc_y();
_mscur1.Position((int)(_i));
_acc_y1.SMoney /*String*/ =_mscur1.GetString("Money");
_acc_y1.RMoney /*String*/ =_mscur1.GetString("RMoney");
_acc_y1.SolM /*double*/ =_mscur1.GetDouble("SolM");
_money.Add((Object)(_acc_y1));
 }
};
_mscur1.Close();
 };
return _money;
}
/**
 * Finds the next NumB for the Stock_F rows whose NoInv or NoInvE equals _code and builds the
 * NumRec text from it.
 */
public static main._field2  _read_numb_stock_f(anywheresoftware.b4a.BA _ba,String _code) throws Exception{
main._field2 _field21 = null;
_field21 = new main._field2();
_field21.Initialize();
if (mostCurrent._main._databasetype) { 
// The same code is bound twice, once for each column; sorting by NumB and then Number puts the
// highest NumB last.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("Select * From [Stock_F] Where ([NoInv] = ? Or [NoInvE] = ?) Order by [NumB], [Number]", _sqlargs(_code,_code)));
if (_cur1.getRowCount()==0) { 
// Without earlier rows numbering starts at 1; otherwise it is the last row's NumB plus one, so 3
// becomes 4.
_field21.NumB /*int*/ =(int) (1);
 }else {
_cur1.setPosition((int)(_cur1.getRowCount()-1));
_field21.NumB /*int*/ =(int) (_cur1.GetInt("NumB")+1);
 };
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
// The MySQL branch binds nothing; the code goes into both literals through _mysqltext.
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Stock_F Where (NoInv = '"+_mysqltext(_code)+"' Or NoInvE = '"+_mysqltext(_code)+"') Order by NumB, Number");
if (_mycur1.RowCount()==0) { 
_field21.NumB /*int*/ =(int) (1);
 }else {
_mycur1.Position((int)(_mycur1.RowCount()-1));
_field21.NumB /*int*/ =(int) (_mycur1.GetInt("NumB")+1);
 };
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Stock_F Where (NoInv = '"+_mssqltext(_code)+"' Or NoInvE = '"+_mssqltext(_code)+"') Order by NumB, Number");
if (_mscur1.RowCount()==0) { 
_field21.NumB /*int*/ =(int) (1);
 }else {
_mscur1.Position((int)(_mscur1.RowCount()-1));
_field21.NumB /*int*/ =(int) (_mscur1.GetInt("NumB")+1);
 };
_mscur1.Close();
 };
// Receipt number: optional year prefix, then the sequence zero padded to the configured digit count
if (mostCurrent._main._users_check[(int) (4)]) { 
// Example with year 5 and padding 000: NumB 7 gives 5007; without padding it gives 57, without a
// year 007, and with neither 7.
if (mostCurrent._main._users_acc_t_year!=0 && (mostCurrent._main._tusers_acc_t_invdigit).equals("") == false) { 
_field21.NumRec /*String*/ =BA.NumberToString(mostCurrent._main._users_acc_t_year)+Common.NumberFormat(_field21.NumB /*int*/ ,mostCurrent._main._tusers_acc_t_invdigit.length(),(int) (0));
 }else if(mostCurrent._main._users_acc_t_year==0 && (mostCurrent._main._tusers_acc_t_invdigit).equals("") == false) { 
_field21.NumRec /*String*/ =Common.NumberFormat(_field21.NumB /*int*/ ,mostCurrent._main._tusers_acc_t_invdigit.length(),(int) (0));
 }else if(mostCurrent._main._users_acc_t_year!=0 && (mostCurrent._main._tusers_acc_t_invdigit).equals("")) { 
_field21.NumRec /*String*/ =BA.NumberToString(mostCurrent._main._users_acc_t_year)+BA.NumberToString(_field21.NumB /*int*/ );
 }else {
_field21.NumRec /*String*/ =BA.NumberToString(_field21.NumB /*int*/ );
 };
 }else {
// With flag 4 off NumRec stays empty while NumB is still returned.
_field21.NumRec /*String*/ ="";
 };
return _field21;
}
/**
 * Returns the next payment sequence for the Stock_F rows matching _code (NoInv or NoInvE), _tpay
 * (TPay or TPayE) and _date. It is 1 when there are none, otherwise the last row's PayTime plus
 * one.
 */
public static int  _read_paytime_stock_f(anywheresoftware.b4a.BA _ba,String _code,String _date,String _tpay) throws Exception{
int _paytime = 0;
_paytime = (int) (1);
if (mostCurrent._main._databasetype) { 
// Five bound values in placeholder order: the code twice, the payment type twice, then the date.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("Select * From [Stock_F] Where ([NoInv] = ? Or [NoInvE] = ?) And ([TPay] = ? Or [TPayE] = ?) And [Date] = ? Order by [PayTime], [Number]", _sqlargs(_code,_code,_tpay,_tpay,_date)));
if (_cur1.getRowCount()!=0) { 
_cur1.setPosition((int)(_cur1.getRowCount()-1));
// PayTime is read as text and parsed with Double.parseDouble, so a stored 3 or 3.0 both give 4;
// text that is not a number throws NumberFormatException.
_paytime = (int) ((double)(Double.parseDouble(_cur1.GetString("PayTime")))+1);
 };
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * From Stock_F Where (NoInv = '"+_mysqltext(_code)+"' Or NoInvE = '"+_mysqltext(_code)+"') And (TPay = '"+_mysqltext(_tpay)+"' Or TPayE = '"+_mysqltext(_tpay)+"') And Date = '"+_mysqltext(_date)+"' Order by PayTime, Number");
if (_mycur1.RowCount()!=0) { 
_mycur1.Position((int)(_mycur1.RowCount()-1));
_paytime = (int) ((double)(Double.parseDouble(_mycur1.GetString("PayTime")))+1);
 };
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * From Stock_F Where (NoInv = '"+_mssqltext(_code)+"' Or NoInvE = '"+_mssqltext(_code)+"') And (TPay = '"+_mssqltext(_tpay)+"' Or TPayE = '"+_mssqltext(_tpay)+"') And Date = '"+_mssqltext(_date)+"' Order by PayTime, Number");
if (_mscur1.RowCount()!=0) { 
_mscur1.Position((int)(_mscur1.RowCount()-1));
_paytime = (int) ((double)(Double.parseDouble(_mscur1.GetString("PayTime")))+1);
 };
_mscur1.Close();
 };
return _paytime;
}
/**
 * Proposes a code and default fields for a new record of _table in _group. With existing rows it
 * suggests the highest code plus one. For tables other than Stock_A it also copies NameKh (ACC_A
 * only), SNoName and Money from that row in the language chosen by main._xlang. With no rows it
 * fills in a placeholder code, fixed labels and the user's currency.
 */
public static main._field1  _read_scode(anywheresoftware.b4a.BA _ba,String _group,String _table) throws Exception{
main._field1 _field11 = null;
_field11 = new main._field1();
_field11.Initialize();
if (mostCurrent._main._databasetype) { 
// The filter depends on the table. Stock_A rows are matched on SGroup. For other tables, one
// escaped group label selects rows with Allow = 1, and any other group selects rows whose CodeR is
// the group.
if (_table.equals("Stock_A")) { 
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM ["+_table+"] Where [SGroup] = ? Order By [Code] DESC", _sqlargs(_group)));
 }else if(_group.equals("\u0645\u0648\u0638\u0641")) { 
// This query takes no group value, so for that label the whole table is filtered only by Allow.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM ["+_table+"] Where [Allow] = 1 Order By [Code] DESC"));
 }else {
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery2("SELECT * FROM ["+_table+"] Where [CodeR] = ? Order By [Code] DESC", _sqlargs(_group)));
 };
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int)(0));
// mod1._val turns the top Code into a number before one is added; for example 1005 gives 1006.
_field11.SCode /*String*/ =BA.NumberToString(mostCurrent._mod1._val(_ba,_cur1.GetString("Code"))+1);
if (_table.equals("Stock_A")) { 
// The next code in the group is taken already: continue after the highest code of the table
_cur1.Close();
// The candidate is spliced in quotes; it is the number string produced above.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM ["+_table+"] Where [Code] = '"+_field11.SCode /*String*/ +"'"));
if (_cur1.getRowCount()>0) { 
_cur1.Close();
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM ["+_table+"] Order By [Code] DESC"));
_cur1.setPosition((int)(0));
// Double.parseDouble parses the table's highest code here, so a non-numeric top code throws
// instead of going through mod1._val.
_field11.SCode /*String*/ =BA.NumberToString(Double.parseDouble(_cur1.GetString("Code"))+1);
 };
 }else {
// NameKh is copied only for ACC_A; for other tables it keeps its Initialize value.
if (mostCurrent._main._xlang==0 && _table.equals("ACC_A")) { 
_field11.NameKh /*String*/ =_cur1.GetString("NameKh");
 }else if(mostCurrent._main._xlang==1 && _table.equals("ACC_A")) { 
_field11.NameKh /*String*/ =_cur1.GetString("NameKhE");
 };
if (mostCurrent._main._xlang==0) { 
_field11.SNoName /*String*/ =_cur1.GetString("SNoName");
 }else {
_field11.SNoName /*String*/ =_cur1.GetString("SNoNameE");
 };
// Money is copied from the row that holds the highest code.
_field11.SMoney /*String*/ =_cur1.GetString("Money");
 };
 }else {
// With no rows SCode becomes a placeholder label that depends on table and group, with escaped
// labels for xlang 0 and English ones for any other value. A table outside ACC_A, ACC_B and
// Stock_A keeps the Initialize SCode.
if (mostCurrent._main._xlang==0) { 
if (_table.equals("ACC_A")) { 
_field11.SCode /*String*/ ="\u062d\u0633\u0627\u0628_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("ACC_B") && _group.equals("\u0645\u0648\u0638\u0641")) { 
_field11.SCode /*String*/ ="\u0645\u0648\u0638\u0641_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("ACC_B") && (_group.equals("\u0645\u0648\u0638\u0641")==false)) { 
_field11.SCode /*String*/ ="\u0632\u0628\u0648\u0646_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("Stock_A")) { 
_field11.SCode /*String*/ ="\u0645\u0627\u062f\u0629_\u062c\u062f\u064a\u062f\u0629";
 };
_field11.NameKh /*String*/ ="\u0627\u0644\u0645\u064a\u0632\u0627\u0646\u064a\u0629";
_field11.SNoName /*String*/ ="\u0641\u0631\u0639\u064a";
 }else {
if (_table.equals("ACC_A")) { 
_field11.SCode /*String*/ ="New_AC";
 }else if(_table.equals("ACC_B") && _group.equals("\u0645\u0648\u0638\u0641")) { 
_field11.SCode /*String*/ ="New_Employee";
 }else if(_table.equals("ACC_B") && (_group.equals("\u0645\u0648\u0638\u0641")==false)) { 
_field11.SCode /*String*/ ="New_Customer";
 }else if(_table.equals("Stock_A")) { 
_field11.SCode /*String*/ ="New_Product";
 };
_field11.NameKh /*String*/ ="Balance Sheet";
_field11.SNoName /*String*/ ="Part";
 };
// The new record defaults to the user's configured currency.
_field11.SMoney /*String*/ =mostCurrent._main._users_money;
 };
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
if (_table.equals("Stock_A")) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM "+_table+" Where SGroup = '"+_mysqltext(_group)+"' Order By Code DESC");
 }else if(_group.equals("\u0645\u0648\u0638\u0641")) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM "+_table+" Where Allow = 1 Order By Code DESC");
 }else {
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM "+_table+" Where CodeR = '"+_mysqltext(_group)+"' Order By Code DESC");
 };
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(0));
_field11.SCode /*String*/ =BA.NumberToString(mostCurrent._mod1._val(_ba,_mycur1.GetString("Code"))+1);
if (_table.equals("Stock_A")) { 
_mycur1.Close();
// The MySQL branch repeats the collision check with the candidate code quoted through _mysqltext.
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM "+_table+" Where Code = '"+_mysqltext(_field11.SCode /*String*/ )+"'");
if (_mycur1.RowCount()>0) { 
_mycur1.Close();
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM "+_table+" Order By Code DESC");
_mycur1.Position((int)(0));
_field11.SCode /*String*/ =BA.NumberToString(Double.parseDouble(_mycur1.GetString("Code"))+1);
 };
 }else {
if (mostCurrent._main._xlang==0 && _table.equals("ACC_A")) { 
_field11.NameKh /*String*/ =_mycur1.GetString("NameKh");
 }else if(mostCurrent._main._xlang==1 && _table.equals("ACC_A")) { 
_field11.NameKh /*String*/ =_mycur1.GetString("NameKhE");
 };
if (mostCurrent._main._xlang==0) { 
_field11.SNoName /*String*/ =_mycur1.GetString("SNoName");
 }else {
_field11.SNoName /*String*/ =_mycur1.GetString("SNoNameE");
 };
_field11.SMoney /*String*/ =_mycur1.GetString("Money");
 };
 }else {
if (mostCurrent._main._xlang==0) { 
if (_table.equals("ACC_A")) { 
_field11.SCode /*String*/ ="\u062d\u0633\u0627\u0628_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("ACC_B") && _group.equals("\u0645\u0648\u0638\u0641")) { 
_field11.SCode /*String*/ ="\u0645\u0648\u0638\u0641_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("ACC_B") && (_group.equals("\u0645\u0648\u0638\u0641")==false)) { 
_field11.SCode /*String*/ ="\u0632\u0628\u0648\u0646_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("Stock_A")) { 
_field11.SCode /*String*/ ="\u0645\u0627\u062f\u0629_\u062c\u062f\u064a\u062f\u0629";
 };
_field11.NameKh /*String*/ ="\u0627\u0644\u0645\u064a\u0632\u0627\u0646\u064a\u0629";
_field11.SNoName /*String*/ ="\u0641\u0631\u0639\u064a";
 }else {
if (_table.equals("ACC_A")) { 
_field11.SCode /*String*/ ="New_AC";
 }else if(_table.equals("ACC_B") && _group.equals("\u0645\u0648\u0638\u0641")) { 
_field11.SCode /*String*/ ="New_Employee";
 }else if(_table.equals("ACC_B") && (_group.equals("\u0645\u0648\u0638\u0641")==false)) { 
_field11.SCode /*String*/ ="New_Customer";
 }else if(_table.equals("Stock_A")) { 
_field11.SCode /*String*/ ="New_Product";
 };
_field11.NameKh /*String*/ ="Balance Sheet";
_field11.SNoName /*String*/ ="Part";
 };
_field11.SMoney /*String*/ =mostCurrent._main._users_money;
 };
_mycur1.Close();
 }else {
if (_table.equals("Stock_A")) { 
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM "+_table+" Where SGroup = '"+_mssqltext(_group)+"' Order By Code DESC");
 }else if(_group.equals("\u0645\u0648\u0638\u0641")) { 
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM "+_table+" Where Allow = 1 Order By Code DESC");
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM "+_table+" Where CodeR = '"+_mssqltext(_group)+"' Order By Code DESC");
 };
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(0));
_field11.SCode /*String*/ =BA.NumberToString(mostCurrent._mod1._val(_ba,_mscur1.GetString("Code"))+1);
if (_table.equals("Stock_A")) { 
_mscur1.Close();
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM "+_table+" Where Code = '"+_mssqltext(_field11.SCode /*String*/ )+"'");
if (_mscur1.RowCount()>0) { 
_mscur1.Close();
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM "+_table+" Order By Code DESC");
_mscur1.Position((int)(0));
_field11.SCode /*String*/ =BA.NumberToString(Double.parseDouble(_mscur1.GetString("Code"))+1);
 };
 }else {
if (mostCurrent._main._xlang==0 && _table.equals("ACC_A")) { 
_field11.NameKh /*String*/ =_mscur1.GetString("NameKh");
 }else if(mostCurrent._main._xlang==1 && _table.equals("ACC_A")) { 
_field11.NameKh /*String*/ =_mscur1.GetString("NameKhE");
 };
if (mostCurrent._main._xlang==0) { 
_field11.SNoName /*String*/ =_mscur1.GetString("SNoName");
 }else {
_field11.SNoName /*String*/ =_mscur1.GetString("SNoNameE");
 };
_field11.SMoney /*String*/ =_mscur1.GetString("Money");
 };
 }else {
if (mostCurrent._main._xlang==0) { 
if (_table.equals("ACC_A")) { 
_field11.SCode /*String*/ ="\u062d\u0633\u0627\u0628_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("ACC_B") && _group.equals("\u0645\u0648\u0638\u0641")) { 
_field11.SCode /*String*/ ="\u0645\u0648\u0638\u0641_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("ACC_B") && (_group.equals("\u0645\u0648\u0638\u0641")==false)) { 
_field11.SCode /*String*/ ="\u0632\u0628\u0648\u0646_\u062c\u062f\u064a\u062f";
 }else if(_table.equals("Stock_A")) { 
_field11.SCode /*String*/ ="\u0645\u0627\u062f\u0629_\u062c\u062f\u064a\u062f\u0629";
 };
_field11.NameKh /*String*/ ="\u0627\u0644\u0645\u064a\u0632\u0627\u0646\u064a\u0629";
_field11.SNoName /*String*/ ="\u0641\u0631\u0639\u064a";
 }else {
if (_table.equals("ACC_A")) { 
_field11.SCode /*String*/ ="New_AC";
 }else if(_table.equals("ACC_B") && _group.equals("\u0645\u0648\u0638\u0641")) { 
_field11.SCode /*String*/ ="New_Employee";
 }else if(_table.equals("ACC_B") && (_group.equals("\u0645\u0648\u0638\u0641")==false)) { 
_field11.SCode /*String*/ ="New_Customer";
 }else if(_table.equals("Stock_A")) { 
_field11.SCode /*String*/ ="New_Product";
 };
_field11.NameKh /*String*/ ="Balance Sheet";
_field11.SNoName /*String*/ ="Part";
 };
_field11.SMoney /*String*/ =mostCurrent._main._users_money;
 };
_mscur1.Close();
 };
return _field11;
}
/**
 * Suggests the next Code for _table as the highest Code plus one via mod1._val, or 1000001 for an
 * empty table; for example a top code of 1000041 gives 1000042.
 */
public static String  _read_scode_stock(anywheresoftware.b4a.BA _ba,String _table) throws Exception{
String _code = "";
if (mostCurrent._main._databasetype) { 
// Sorted descending, so position 0 holds the top Code; the table name goes into the SQL text
// without quoting.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("Select * FROM ["+_table+"] Order By [Code] Desc"));
if (_cur1.getRowCount()>0) { 
_cur1.setPosition((int)(0));
_code = BA.NumberToString(mostCurrent._mod1._val(_ba,_cur1.GetString("Code"))+1);
 }else {
_code = "1000001";
 };
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("Select * FROM "+_table+" Order By Code Desc");
if (_mycur1.RowCount()>0) { 
_mycur1.Position((int)(0));
_code = BA.NumberToString(mostCurrent._mod1._val(_ba,_mycur1.GetString("Code"))+1);
 }else {
_code = "1000001";
 };
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("Select * FROM "+_table+" Order By Code Desc");
if (_mscur1.RowCount()>0) { 
_mscur1.Position((int)(0));
_code = BA.NumberToString(mostCurrent._mod1._val(_ba,_mscur1.GetString("Code"))+1);
 }else {
_code = "1000001";
 };
_mscur1.Close();
 };
return _code;
}
/**
 * Returns the distinct values found in Stock_A's Type1 and Type2 columns, in order of first
 * appearance, with each row's Type1 checked before its Type2.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_stype(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _stype = null;
int _i = 0;
int _j = 0;
_stype = new anywheresoftware.b4a.objects.collections.List();
_stype.Initialize();
// Distinct list of all Type1 and Type2 values
if (mostCurrent._main._databasetype) { 
// GROUP BY yields each Type1/Type2 pair once, but one value can still occur in several pairs or in
// both columns, hence the scans below.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT Type1, Type2 FROM Stock_A Group By Type1, Type2"));
{
final int step = 1;
final int limit = (int) (_cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cur1.setPosition(_i);
// main._passgo is the shared found flag: set true, then cleared by a match in the list, and it
// stays modified in main after the method ends.
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.True;
{
final int innerStep = 1;
final int innerLimit = (int) (_stype.getSize()-1);
_j = (int) (0) ;
for (;_j <= innerLimit ;_j = _j + innerStep ) {
// A linear scan of the list built so far; for example pairs (A,B) and (A,C) give A, B and then C,
// with the second A skipped.
if (_stype.Get(_j).equals((Object)(_cur1.GetString("Type1")))) { 
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 }
};
if (mostCurrent._main._passgo) { 
_stype.Add((Object)(_cur1.GetString("Type1")));};
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.True;
{
final int innerStep = 1;
final int innerLimit = (int) (_stype.getSize()-1);
_j = (int) (0) ;
for (;_j <= innerLimit ;_j = _j + innerStep ) {
if (_stype.Get(_j).equals((Object)(_cur1.GetString("Type2")))) { 
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 }
};
if (mostCurrent._main._passgo) { 
_stype.Add((Object)(_cur1.GetString("Type2")));};
 }
};
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT Type1, Type2 FROM Stock_A Group By Type1, Type2");
{
final int step = 1;
final int limit = (int) (_mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_mycur1.Position((int)(_i));
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.True;
{
final int innerStep = 1;
final int innerLimit = (int) (_stype.getSize()-1);
_j = (int) (0) ;
for (;_j <= innerLimit ;_j = _j + innerStep ) {
if (_stype.Get(_j).equals((Object)(_mycur1.GetString("Type1")))) { 
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 }
};
if (mostCurrent._main._passgo) { 
_stype.Add((Object)(_mycur1.GetString("Type1")));};
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.True;
{
final int innerStep = 1;
final int innerLimit = (int) (_stype.getSize()-1);
_j = (int) (0) ;
for (;_j <= innerLimit ;_j = _j + innerStep ) {
if (_stype.Get(_j).equals((Object)(_mycur1.GetString("Type2")))) { 
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 }
};
if (mostCurrent._main._passgo) { 
_stype.Add((Object)(_mycur1.GetString("Type2")));};
 }
};
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT Type1, Type2 FROM Stock_A Group By Type1, Type2");
{
final int step = 1;
final int limit = (int) (_mscur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_mscur1.Position((int)(_i));
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.True;
{
final int innerStep = 1;
final int innerLimit = (int) (_stype.getSize()-1);
_j = (int) (0) ;
for (;_j <= innerLimit ;_j = _j + innerStep ) {
if (_stype.Get(_j).equals((Object)(_mscur1.GetString("Type1")))) { 
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 }
};
if (mostCurrent._main._passgo) { 
_stype.Add((Object)(_mscur1.GetString("Type1")));};
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.True;
{
final int innerStep = 1;
final int innerLimit = (int) (_stype.getSize()-1);
_j = (int) (0) ;
for (;_j <= innerLimit ;_j = _j + innerStep ) {
if (_stype.Get(_j).equals((Object)(_mscur1.GetString("Type2")))) { 
mostCurrent._main._passgo = anywheresoftware.b4a.keywords.Common.False;
break;
 };
 }
};
if (mostCurrent._main._passgo) { 
_stype.Add((Object)(_mscur1.GetString("Type2")));};
 }
};
_mscur1.Close();
 };
return _stype;
}
/**
 * Returns the distinct values of _column in _table through GROUP BY, preceded by an empty entry
 * when _addblank is 1; table and column names go straight into the SQL text.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_text(anywheresoftware.b4a.BA _ba,String _table,String _column,int _addblank) throws Exception{
anywheresoftware.b4a.objects.collections.List _text = null;
int _i = 0;
_text = new anywheresoftware.b4a.objects.collections.List();
_text.Initialize();
if (_addblank==1) { 
_text.Add((Object)(""));};
if (mostCurrent._main._databasetype) { 
// SQLite brackets the column name; the hosted branches use it bare.
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT ["+_column+"] FROM "+_table+" Group By ["+_column+"]"));
{
final int step = 1;
final int limit = (int) (_cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cur1.setPosition(_i);
_text.Add((Object)(_cur1.GetString(_column)));
 }
};
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT "+_column+" FROM "+_table+" Group By "+_column);
{
final int step = 1;
final int limit = (int) (_mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_mycur1.Position((int)(_i));
_text.Add((Object)(_mycur1.GetString(_column)));
 }
};
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT "+_column+" FROM "+_table+" Group By "+_column);
{
final int step = 1;
final int limit = (int) (_mscur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_mscur1.Position((int)(_i));
_text.Add((Object)(_mscur1.GetString(_column)));
 }
};
_mscur1.Close();
 };
return _text;
}
/**
 * Builds the list of price names offered for selection: the 11 sale names when users_checkl[18] is
 * set and the 8 cost names when users_checkl[17] is set. The names are the escaped labels for
 * xlang 0 and the English ones otherwise, and they are the same names _get_prices and _get_price
 * switch on.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_tsale(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _sales = null;
_sales = new anywheresoftware.b4a.objects.collections.List();
_sales.Initialize();
// These flags come from main._users_checkl, not from the users_check array that _read_constants
// fills.
if (mostCurrent._main._users_checkl[(int) (18)]) { 
if (mostCurrent._main._xlang==0) { 
_sales.Add((Object)("\u0645\u0628\u064a\u0639 \u0637\u0627\u0648\u0644\u0629"));
_sales.Add((Object)("\u0645\u0628\u064a\u0639 \u0633\u0641\u0631\u064a"));
_sales.Add((Object)("\u0645\u0628\u064a\u0639 \u062a\u0648\u0635\u064a\u0644"));
_sales.Add((Object)("\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 1"));
_sales.Add((Object)("\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 2"));
_sales.Add((Object)("\u0645\u0628\u064a\u0639 \u062e\u0627\u0635 3"));
_sales.Add((Object)("\u0622\u062e\u0631 \u0633\u0639\u0631"));
_sales.Add((Object)("\u0622\u062e\u0631 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639"));
_sales.Add((Object)("\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639"));
_sales.Add((Object)("\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u0645\u0628\u064a\u0639"));
_sales.Add((Object)("\u0648\u0633\u0637\u064a \u0633\u0639\u0631 \u0627\u0644\u0645\u0628\u064a\u0639"));
 }else {
_sales.Add((Object)("Eat in Price"));
_sales.Add((Object)("Takeaway Price"));
_sales.Add((Object)("Delivery Price"));
_sales.Add((Object)("Special Price 1"));
_sales.Add((Object)("Special Price 2"));
_sales.Add((Object)("Special Price 3"));
_sales.Add((Object)("Last Price"));
_sales.Add((Object)("Last Sale Price"));
_sales.Add((Object)("Maximum Sale Price"));
_sales.Add((Object)("Minimum Sale Price"));
_sales.Add((Object)("Average Sale Price"));
 };
 };
// Both groups can be present, with the sale names first; with neither flag set the list is empty.
if (mostCurrent._main._users_checkl[(int) (17)]) { 
if (mostCurrent._main._xlang==0) { 
_sales.Add((Object)("\u0622\u062e\u0631 \u0633\u0639\u0631 \u0634\u0631\u0627\u0621"));
_sales.Add((Object)("\u0622\u062e\u0631 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629"));
_sales.Add((Object)("\u0623\u0639\u0644\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629"));
_sales.Add((Object)("\u0648\u0633\u0637\u064a \u0627\u0644\u062a\u0643\u0644\u0641\u0629"));
_sales.Add((Object)("\u0623\u062f\u0646\u0649 \u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629"));
_sales.Add((Object)("\u0633\u0639\u0631 \u062a\u0643\u0644\u0641\u0629 \u062b\u0627\u0628\u062a"));
_sales.Add((Object)("\u0634\u0631\u0627\u0621 \u0623\u0648\u0644 \u0627\u0644\u0645\u062f\u0629"));
_sales.Add((Object)("\u062a\u0643\u0644\u0641\u0629 \u0623\u0648\u0644 \u0627\u0644\u0645\u062f\u0629"));
 }else {
_sales.Add((Object)("Last Purchases Price"));
_sales.Add((Object)("Last Cost Price"));
_sales.Add((Object)("Maximum Cost Price"));
_sales.Add((Object)("Average Cost"));
_sales.Add((Object)("Minimum Cost Price"));
_sales.Add((Object)("Fixed Cost Price"));
_sales.Add((Object)("Opening Purchase Price"));
_sales.Add((Object)("Opening Cost Price"));
 };
 };
return _sales;
}
/**
 * Returns all Users rows as users_list records, with Number as User_Id and UserName; no ORDER BY
 * is given, so the order is whatever the database returns.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_users(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _users_list1 = null;
main._users_list _users_list = null;
int _i = 0;
_users_list1 = new anywheresoftware.b4a.objects.collections.List();
_users_list1.Initialize();
if (mostCurrent._main._databasetype) { 
_cur1.setObject(mostCurrent._main._sqldb.ExecQuery("SELECT * FROM [Users]"));
{
final int step = 1;
final int limit = (int) (_cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_users_list = new main._users_list();
_cur1.setPosition(_i);
// A fresh record per row keeps the list entries distinct.
_users_list.User_Id /*int*/ =_cur1.GetInt("Number");
_users_list.UserName /*String*/ =_cur1.GetString("UserName");
_users_list1.Add((Object)(_users_list));
 }
};
_cur1.Close();
 }else if(mostCurrent._main._hosting.SType==0) { 
_mycur1 = mostCurrent._main._mysqldb.ExecQuery("SELECT * FROM Users");
{
final int step = 1;
final int limit = (int) (_mycur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_users_list = new main._users_list();
_mycur1.Position((int)(_i));
_users_list.User_Id /*int*/ =_mycur1.GetInt("Number");
_users_list.UserName /*String*/ =_mycur1.GetString("UserName");
_users_list1.Add((Object)(_users_list));
 }
};
_mycur1.Close();
 }else {
_mscur1 = mostCurrent._main._mssqldb.ExecQuery("SELECT * FROM [Users]");
{
final int step = 1;
final int limit = (int) (_mscur1.RowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_users_list = new main._users_list();
_mscur1.Position((int)(_i));
_users_list.User_Id /*int*/ =_mscur1.GetInt("Number");
_users_list.UserName /*String*/ =_mscur1.GetString("UserName");
_users_list1.Add((Object)(_users_list));
 }
};
_mscur1.Close();
 };
return _users_list1;
}
}
