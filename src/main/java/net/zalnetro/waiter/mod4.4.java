package net.zalnetro.waiter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

/**
 * Module-level holder for the shared Stock_A cursor and the routine that applies an invoice line's
 * effect to the cached Stock_A / Stock_B balances held in main.
 */
public class mod4 {

	private static mod4 mostCurrent = new mod4();
	/**
	 * Shared across calls. It must already hold a CursorWrapper before _remove_items_gather runs,
	 * because that method only repoints it with setObject and closes it on every exit.
	 */
	public static SQL.CursorWrapper _cur_stock_a = null;





    /**
     * Always returns an empty string. _sinv picks the direction: the first ten labels subtract and
     * the last four add back. A label matching none of them gives -1, so no balance moves, but the
     * totals are still recomputed and written. Every result is rounded to main._users_digits at
     * each step.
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
        // With no Stock_A row for _Code, nothing is read, adjusted or written. The cursor is still
        // closed below.
        if (_cur_stock_a.getRowCount() > 0){

            // Read stock information
            _read_stock_a(ba);
            // Defaults the rate source to _store_number, so when no other rate is found the ratio
            // below is 1. For example, 3.75 / 3.75 gives 1.
            main._msolm = _store_number;
            _typ1 = _cur_stock_a.GetString("Type1");
            _typ2 = _cur_stock_a.GetString("Type2");

            // Must run before the adjustments, which read and overwrite main._stock_b_* values.
            _open_stock_b(ba, _cur_stock_a.GetInt("Number"), _Code, priceId, _codeb);

            // Look up the exchange rate of the item's currency when it differs
            if (!_cur_stock_a.GetString("Money").equals(payStatus)){
                // The record number is appended as a number, while the currency goes in as a bound
                // parameter.
                _Cur.setObject(main._sqldb.ExecQuery2(
                        "SELECT * FROM [Stock_D] Where [CodeB] = '' And [Money] = ? And [NumInv] = " +
                                BA.NumberToString(currentRecordNo),
                        new String[]{_cur_stock_a.GetString("Money")}
                ));

                // With no matching row, _msolm keeps _store_number and the ratio stays 1.
                if (_Cur.getRowCount() > 0){
                    // Only the first matching row is used.
                    _Cur.setPosition(0);
                    main._msolm = _Cur.GetDouble("SolM");
                }
                _Cur.Close();
            }

            // Apply exchange rate
            if (main._users_check[33]){
                // The _users_check[33] flag decides the direction of the division. With
                // _store_number 3.75 and SolM 1, this branch gives 3.75 and the other gives
                // 0.26667 at 5 digits.
                main._msolm = Common.Round2(_store_number / main._msolm, 5);
            }
            else{
                main._msolm = Common.Round2(main._msolm / _store_number, 5);
            }

            // _ein selects the "in" balances (rased1 / numin), otherwise the "out" balances (rased2 / numout)
            if (_ein) {
                // The index only selects a group: entries 0–9 subtract and entries 10–13 add,
                // whichever language the label is in.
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
                            // The value moves by rate times _multi. A rate of 2 and a _multi of 5
                            // lower rased1 by 10.
                            main._stock_a_rased1 = Common.Round2(main._stock_a_rased1 - (main._msolm * _multi), main._users_digits);
                            main._stock_b_rased1 = Common.Round2(main._stock_b_rased1 - (main._msolm * _multi), main._users_digits);
                            // If _type equals neither Type1 nor Type2, no quantity changes, though
                            // rased1 has already moved. If both types are equal, only the first
                            // bucket is touched.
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
                        // The "u" balances change whether or not _mupdate is set.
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
                    // Mirror of the subtracting group: the same fields, with the opposite sign.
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
                            // The same rules as the rased1 branch, applied to rased2 and the
                            // numout fields.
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
                // Only recomputed when _mupdate is set, matching the only path where numin and
                // numout change. For example, numin 10 + fnum 2 − numout 4 = 8.
                main._stock_a_numnow1 = Common.Round2((main._stock_a_numin1 + main._stock_a_fnum1) - main._stock_a_numout1, main._users_digits);
                main._stock_a_numnow2 = Common.Round2((main._stock_a_numin2 + main._stock_a_fnum2) - main._stock_a_numout2, main._users_digits);
                main._stock_b_numnow1 = Common.Round2((main._stock_b_numin1 + main._stock_b_fnum1) - main._stock_b_numout1, main._users_digits);
                main._stock_b_numnow2 = Common.Round2((main._stock_b_numin2 + main._stock_b_fnum2) - main._stock_b_numout2, main._users_digits);
            }
            // Always recomputed, since the u-balances change on every matched call.
            main._stock_a_unumnow1 = Common.Round2((main._stock_a_unumin1 + main._stock_a_ufnum1) - main._stock_a_unumout1, main._users_digits);
            main._stock_a_unumnow2 = Common.Round2((main._stock_a_unumin2 + main._stock_a_ufnum2) - main._stock_a_unumout2, main._users_digits);
            main._stock_b_unumnow1 = Common.Round2((main._stock_b_unumin1 + main._stock_b_ufnum1) - main._stock_b_unumout1, main._users_digits);
            main._stock_b_unumnow2 = Common.Round2((main._stock_b_unumin2 + main._stock_b_ufnum2) - main._stock_b_unumout2, main._users_digits);

            // Update Stock A and B
            _update_stock_a_b(ba, _Code, priceId, _codeb);
        }
        // Reached whether or not the lookup found a row.
        _cur_stock_a.Close();

        return "";
    }
	

}
