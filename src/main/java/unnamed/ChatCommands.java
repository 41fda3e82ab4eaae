/*
 * Handles typed chat commands that change local settings and toggle background tasks, and draws a
 * flashing status line for each running task. handleCommand splits the input into a command word
 * and a number, then matches the lowered word against a fixed set. It replies through the player's
 * bubble and returns true only when the word matched. tick runs every frame and forces the player
 * speed to runSpeed, so a value set by the s command overrides any other speed assignment.
 */
package unnamed;

public class ChatCommands {
    public static int runSpeed = 8;
    public static long gameDelay = 40L;

    public static void drawAutoStatus(Graphics g) {
        int y = 80;
        if (YardratWatcher.running) {
            // Frames 0 to 4 of every ten use flashFontB and frames 5 to 9 use flashFontA, so the
            // text alternates between the two fonts. Each active task takes a row 10 pixels below
            // the previous one, starting at y 80.
            if (main.GameScreen.frameCount % 10 == 0 || main.GameScreen.frameCount % 10 == 1
                    || main.GameScreen.frameCount % 10 == 2 || main.GameScreen.frameCount % 10 == 3
                    || main.GameScreen.frameCount % 10 == 4) {
                Font.flashFontB.drawString(g, "Auto giảm sức mạnh", 5, y, 0, Font.flashColor);
            } else {
                Font.flashFontA.drawString(g, "Auto giảm sức mạnh", 5, y, 0, Font.flashColor);
            }
            y += 10;
        }
        if (AutoSellTask.enabled) {
            if (main.GameScreen.frameCount % 10 == 0 || main.GameScreen.frameCount % 10 == 1
                    || main.GameScreen.frameCount % 10 == 2 || main.GameScreen.frameCount % 10 == 3
                    || main.GameScreen.frameCount % 10 == 4) {
                Font.flashFontB.drawString(g, "Auto kí gửi ID: " + AutoSellTask.itemId + " - Số lượng: "
                        + AutoSellTask.quantity + " - Giá: " + MoneyFormat.format(AutoSellTask.price)
                        + (AutoSellTask.currency == 0 ? " vàng" : " ngọc"), 5, y, 0, Font.flashColor);
            } else {
                Font.flashFontA.drawString(g, "Auto kí gửi ID: " + AutoSellTask.itemId + " - Số lượng: "
                        + AutoSellTask.quantity + " - Giá: " + MoneyFormat.format(AutoSellTask.price)
                        + (AutoSellTask.currency == 0 ? " vàng" : " ngọc"), 5, y, 0, Font.flashColor);
            }
            y += 10;
        }
    }

    public static boolean handleCommand(String input) {
        int amount = 0;
        StringBuffer command = new StringBuffer();
        StringBuffer number = new StringBuffer();
        // Split the input into a leading command word and the digits that follow it.
        int i = 0;
        // The command word stops at the first digit or space. One space is skipped, then only
        // consecutive digits are kept. For example, "sp 50" gives "sp" and 50, "s8" gives "s" and
        // 8, and "skill x" gives "skill" and 0.
        while (i < input.length()) {
            char c = input.charAt(i);
            if ((c >= '0' && c <= '9') || c == ' ') {
                if (c == ' ') ++i;
                while (i < input.length() && (c = input.charAt(i)) >= '0' && c <= '9') {
                    number.append(c);
                    ++i;
                }
                break;
            }
            command.append(c);
            ++i;
        }
        String cmd = command.toString().toLowerCase();
        if (number.length() > 0) {
            try {
                // Digits that overflow an int leave amount at 0. Because only digits are
                // collected, amount is never negative.
                amount = Integer.parseInt(number.toString());
            } catch (Exception e) {
            }
        }
        if (cmd.equals("s")) {
            ChatCommands.runSpeed = amount;
            GameConstants.playerBubble.chat("Tốc độ chạy: " + amount, 0);
            return true;
        }
        if (cmd.equals("sp")) {
            // The level is inverted into a delay, so 70 gives a gameDelay of 30. Values outside 0
            // to 100 keep the old delay and only send a hint.
            if (amount >= 0 && amount <= 100) {
                ChatCommands.gameDelay = 100 - amount;
                GameConstants.playerBubble.chat("Tốc độ game: " + amount, 0);
            } else {
                GameConstants.playerBubble.chat("Tốc độ game từ 0 đến 100", 0);
            }
            return true;
        }
        if (cmd.equals("alogin")) {
            // The flag is toggled and a new task thread starts on every toggle, including when the
            // task is switched off.
            AutoLoginTask.enabled = !AutoLoginTask.enabled;
            new Thread(new AutoLoginTask()).start();
            GameConstants.playerBubble.chat(
                    "Auto login: " + (AutoLoginTask.enabled ? "Bật" : "Tắt"), 0);
            return true;
        }
        if (cmd.equals("kigui")) {
            // Auto-sell stays off until a template item id, one other than 0 or -1, has been
            // recorded.
            if (AutoSellTask.itemId == 0 || AutoSellTask.itemId == -1) {
                AutoSellTask.enabled = false;
                GameConstants.playerBubble.chat("Vào shop kí mẫu 1 lần đi!!!", 0);
            } else {
                AutoSellTask.enabled = !AutoSellTask.enabled;
                new Thread(new AutoSellTask()).start();
                GameConstants.playerBubble.chat(
                        "Auto kí gửi: " + (AutoSellTask.enabled ? "Bật" : "Tắt"), 0);
            }
            return true;
        }
        if (cmd.equals("gsm")) {
            if (YardratWatcher.running) {
                YardratWatcher.running = false;
                GameConstants.playerBubble.chat("Auto giảm sức mạnh: Tắt", 0);
            } else if (GameEngine.player().npcTarget == null) {
                YardratWatcher.running = false;
                GameConstants.playerBubble.chat("Bạn phải chỉ vào người", 0);
            } else {
                YardratWatcher.running = true;
                new Thread(new YardratWatcher()).start();
                GameConstants.playerBubble.chat("Auto giảm sức mạnh: Bật", 0);
            }
            return true;
        }
        if (cmd.equals("skill")) {
            // Only the upper bound is checked, because amount cannot be negative.
            if (amount >= GameConstants.skills.length) {
                GameConstants.playerBubble.chat("Không có skill " + amount, 0);
                return true;
            }
            AutoSkillTask.skillIndex = amount;
            GameConstants.playerBubble.chat("Đã chọn skill " + GameConstants.skills[amount].info.name, 0);
            return true;
        }
        if (cmd.equals("ats")) {
            AutoSkillTask.enabled = !AutoSkillTask.enabled;
            new Thread(new AutoSkillTask()).start();
            GameConstants.playerBubble.chat(
                    "Auto dùng " + GameConstants.skills[AutoSkillTask.skillIndex].info.name + ": "
                            + (AutoSkillTask.enabled ? "Bật" : "Tắt"), 0);
            return true;
        }
        return false;
    }

    public static void tick() {
        GameEngine.player().speed = ChatCommands.runSpeed;
        // While the watcher runs, a dead player sends a revive request once every 20 frames.
        if (YardratWatcher.running && GameEngine.player().hp <= 0 && main.GameScreen.frameCount % 20 == 0) {
            PacketSender.instance().revive();
        }
    }
}
