/*
 * Stand-in for the jEve library's view of the API pages that a full key opens (see README): the
 * game's XML API server can't be had, so the pages come from a folder (Pages). The key is passed
 * on and not checked, and each page is read whole, whatever row it is asked to start before.
 */
package be.fomp.jeve.core.api;

import be.fomp.jeve.core.exceptions.JEveConnectionException;
import be.fomp.jeve.core.exceptions.JEveParseException;

import java.io.File;

import org.jdom.Document;

public class FullAPI extends Pages {

    public FullAPI(File folder) {
        super(folder);
    }

    public Document getAssetList(long userID, String apiKey, long characterID) throws JEveConnectionException, JEveParseException {
        return page("char/AssetList/" + characterID + ".xml");
    }

    public Document getKillLog(long userID, String apiKey, long characterID, long beforeKillID) throws JEveConnectionException, JEveParseException {
        return page("char/KillLog/" + characterID + ".xml");
    }

    public Document getMarketOrders(long userID, String apiKey, long characterID) throws JEveConnectionException, JEveParseException {
        return page("char/MarketOrders/" + characterID + ".xml");
    }

    public Document getWalletTransactions(long userID, String apiKey, long characterID, long beforeTransID) throws JEveConnectionException, JEveParseException {
        return page("char/WalletTransactions/" + characterID + ".xml");
    }

    public Document getWalletJournal(long userID, String apiKey, long characterID, long beforeRefID) throws JEveConnectionException, JEveParseException {
        return page("char/WalletJournal/" + characterID + ".xml");
    }
}
