/*
 * Holds one entry of a shared recent list and draws it in a layout chosen by type: 0 is a message,
 * 1 is a bean request with progress, and 2 is a clan join request. Entries enter the static
 * recentList through addToRecent, which keeps ids unique and trims the list back to 20.
 * updateElapsed must run before draw for the shown age to be current.
 */
package unnamed;

import main.GameScreen;

public final class RecentPartner implements ActionListener {
    public int id;
    public int type;
    public int level;
    public String name;
    /**
     * Seconds since the epoch. updateElapsed subtracts it from the millisecond clock divided by
     * 1000, and 0 means unset.
     */
    public long startTime;
    public String[] lines;
    public byte style;
    public byte kind;
    /**
     * Age as of the last updateElapsed call. It stays 0 until then.
     */
    private int elapsedSeconds;
    /**
     * For example, count 2 and maxCount 5 draw "name (2/5)". A maxCount of 0 is never treated as
     * completed.
     */
    public int count;
    public int maxCount;
    public String[] extraLines;
    public static ObjectList recentList = new ObjectList("v Message");

    /**
     * For example, startTime 1,000,000 and a clock of 1,000,090,000 ms give 90 seconds.
     */
    public final void updateElapsed() {
        if (startTime != 0L) {
            this.elapsedSeconds = (int) (System.currentTimeMillis() / 1000L - startTime);
        }
    }

    public final void onCommand(int command, Object data) {
    }

    // Replaces an entry with the same id (in place or at the front), drops completed requests, keeps at most 20 entries.
    public static void addToRecent(RecentPartner rp, int offset, boolean atFirst) {
        // Completed entries are purged only before a matching id. For example, [A, B done, C] plus
        // a new C gives [A, newC].
        for (int i = 0; i < recentList.size(); i++) {
            RecentPartner existing = (RecentPartner) recentList.elementAt(i);
            if (existing.id == rp.id) {
                recentList.removeElement(existing);
                if (atFirst) {
                    recentList.insertElementAt(rp, 0);
                } else {
                    recentList.insertElementAt(rp, i);
                }
                return;
            }
            if (existing.maxCount != 0 && existing.count == existing.maxCount) {
                recentList.removeElement(existing);
                // Re-reads the index the next entry shifted into.
                --i;
            }
        }
        // Only reached without an id match. An offset of -1 appends, and any other value puts the
        // entry first.
        if (offset == -1) {
            recentList.addElement(rp);
        } else {
            recentList.insertElementAt(rp, 0);
        }
        if (recentList.size() > 20) {
            recentList.removeElementAt(recentList.size() - 1);
        }
    }

    public final void draw(Graphics g, int x, int y) {
        Font font = Font.headerDefault;
        // Kinds 0 to 2 pick a header font, and other values keep the default.
        if (this.kind == 0) font = Font.headerPrimary;
        else if (this.kind == 1) font = Font.headerSecondary;
        else if (this.kind == 2) font = Font.headerTertiary;

        if (this.type == 0) {
            font.drawString(g, this.name, x + 3, y + 1, 0);
            if (this.style == 0)
                Font.bodyNormal.drawString(g, this.lines[0] + ((this.lines.length > 1) ? "..." : ""), x + 3, y + 11, 0);
            else
                Font.bodyAlternate.drawString(g, this.lines[0] + ((this.lines.length > 1) ? "..." : ""), x + 3, y + 11, 0);
            // Drawn on the name row, near the panel's right edge.
            Font.bodyNormal.drawString(g, MoneyFormat.formatDuration(this.elapsedSeconds) + " " + GameText.ago, x + GameScreen.panel.width - 3, y + 1, 1);
        }
        if (this.type == 1) {
            font.drawString(g, this.name + " (" + this.count + "/" + this.maxCount + ")", x + 3, y + 1, 0);
            Font.bodyInfo.drawString(g, GameText.requestBean + " " + MoneyFormat.formatDuration(this.elapsedSeconds) + " " + GameText.ago, x + 3, y + 11, 0);
        }
        if (this.type == 2) {
            font.drawString(g, this.name, x + 3, y + 1, 0);
            Font.bodyInfo.drawString(g, GameText.clanJoinRequest, x + 3, y + 11, 0);
        }
    }
}
