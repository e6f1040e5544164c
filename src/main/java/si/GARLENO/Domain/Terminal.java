/*
 * Holds a terminal id and name; the id is a primitive int that reads 0 until set, and the name is
 * null.
 */
package si.GARLENO.Domain;

import java.io.Serializable;

public class Terminal implements Serializable
{

    private int TerminalId;
    private String TerminalName;

    public String getTerminalName() {
        return TerminalName;
    }

    public void setTerminalName(String mterminalName) {
        TerminalName = mterminalName;
    }

    public int getTerminalId() {
        return TerminalId;
    }

    public void setTerminalId(int mterminalId) {
        TerminalId = mterminalId;
    }
}
