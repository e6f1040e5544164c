/*
 * Picks a price-list lookup by a numeric version code, then hands the query parameters to a fresh
 * DbComm built on the given Context and returns whatever DbComm produces. Codes 301 and 303 have
 * their own lookups, while 300 and every other code fall back to the simple price list.
 */
package si.GARLENO.PriceList;

import android.content.Context;

import si.GARLENO.Database.DbComm;

public class PriceList {

	public PriceListTransfer getPriceList(PriceListIncomeParams params,int version,Context c){
		PriceListTransfer plTransfer;
		switch (version){
			case 300:
			plTransfer = getSimplePrices(params,c);	
			break;
			case 301:
			plTransfer = getPantheonPriceList(params,c);
			break;
			case 303:
			plTransfer = getSapPriceList(params,c);
			break;
			default:
			plTransfer = getSimplePrices(params,c);
			break;
		}
		return plTransfer;
	}
	//*301
	PriceListTransfer getPantheonPriceList(PriceListIncomeParams params,Context c){
		DbComm db = new DbComm(c);
		return db.getPantheonPriceList(params);
	}

	//*303
	PriceListTransfer getSapPriceList(PriceListIncomeParams params, Context c){
		DbComm db = new DbComm(c);
		return db.getSapPriceList(params);
	}

	PriceListTransfer getSimplePrices(PriceListIncomeParams params,Context c){
		DbComm db = new DbComm(c);
		return db.getSimplePriceList(params);
	}

}
