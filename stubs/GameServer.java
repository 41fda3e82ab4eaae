/*
 * A plain stand-in for the game's server, which is not rebuilt here. It listens on the port given
 * (19128 if none), logs every message a client sends, answers login, monster sheet requests,
 * consigns and go-to-player, and sends the rest when its console is told to (type "help").
 * Run it with: java stubs/GameServer.java [port]
 *
 * A message, either way, is its type byte, a count and that many ints, then a count and that
 * many UTF texts.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class GameServer {
    static final String[] FROM_CLIENT = {"", "login", "sheet request", "entries", "use item", "go to player",
            "revive", "chat", "consign", "use skill"};
    static final String HELP = String.join("\n",
            "in ID X Y | out ID                   a character comes into / leaves the map",
            "mob TYPEID X Y                       adds a monster (indexes count from 0)",
            "move I X Y | attack I DAMAGE [STEP] | charge I | die I",
            "chat TEXT                            a chat line",
            "input COUNT TITLE                    asks for COUNT inputs",
            "captcha start|hold|reward",
            "recent ID TYPE COUNT MAX NAME [LINE] a recent entry, its name one word (type 0 line, 1 request, 2 clan)",
            "consigned ITEMID QUANTITY PRICE gold|gem   the consign confirmation");
    static DataOutputStream client;

    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 19128);
        System.out.println("stand-in listening on port " + server.getLocalPort() + "; type help");
        new Thread(() -> console()).start();
        while (true) {
            Socket socket = server.accept();
            System.out.println("client connected");
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            client = out;
            new Thread(() -> serve(in, out)).start();
        }
    }

    static void serve(DataInputStream in, DataOutputStream out) {
        try {
            while (true) {
                int type = in.readByte();
                int[] n = new int[in.readInt()];
                for (int i = 0; i < n.length; ++i) {
                    n[i] = in.readInt();
                }
                String[] text = new String[in.readInt()];
                for (int i = 0; i < text.length; ++i) {
                    text[i] = in.readUTF();
                }
                System.out.println("got " + (type < FROM_CLIENT.length ? FROM_CLIENT[type] : "type " + type) + " "
                        + Arrays.toString(n) + " " + Arrays.toString(text));
                answer(out, type, n);
            }
        } catch (IOException ex) {
            System.out.println("client gone");
        }
    }

    static void answer(DataOutputStream out, int type, int[] n) throws IOException {
        if (type == 1) {
            send(out, 1, new int[] {1, 1000, 120, 240, 3, 7}, "Khách", "Áo vải", "Trang phục Yardrat", "Quần vải",
                    "Áo vải", "Quần vải", "", "", "", "Radar", "", "Đấm", "Đá", "Chưởng");
            send(out, 2, new int[] {2, 200, 240});
            send(out, 2, new int[] {3, 320, 240});
        } else if (type == 2) {
            send(out, 5, sheet(n[0]));
        } else if (type == 8) {
            send(out, 10, new int[] {0}, "Kí gửi thành công ID: " + n[0] + " - Số lượng: " + n[1] + " - Giá: "
                    + String.format("%,d", n[2]).replace(',', '.') + (n[3] == 0 ? " vàng" : " ngọc"));
        } else if (type == 5) {
            send(out, 2, new int[] {n[0], 160, 240});
        }
    }

    /**
     * A placeholder sheet of four 32 px frames in greys, and a frame table: idle and walk rows,
     * attack rows 2 to 12 of five frames whose hit frame is 3 and whose effect is 1, and a charge
     * row.
     */
    static int[] sheet(int typeId) throws IOException {
        BufferedImage image = new BufferedImage(32, 128, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        for (int frame = 0; frame < 4; ++frame) {
            g.setColor(new Color(90 + 40 * frame, 60, 60));
            g.fillRect(4, frame * 32 + 8, 24, 24);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        List<Integer> n = new ArrayList<>(List.of(typeId, 4, 32, png.size()));
        for (byte b : png.toByteArray()) {
            n.add((int) b);
        }
        int[][] table = new int[17][];
        table[0] = new int[] {0, 0, 1, 1};
        table[1] = new int[] {0, 1, 2, 1};
        for (int row = 2; row <= 12; ++row) {
            table[row] = new int[] {2, 3, 3, 3, 2};
        }
        table[13] = new int[] {1, 2};
        table[14] = new int[0];
        table[15] = new int[11];
        table[16] = new int[11];
        Arrays.fill(table[15], 3);
        Arrays.fill(table[16], 1);
        for (int[] row : table) {
            n.add(row.length);
            for (int frame : row) {
                n.add(frame);
            }
        }
        return n.stream().mapToInt(Integer::intValue).toArray();
    }

    static void console() {
        BufferedReader lines = new BufferedReader(new InputStreamReader(System.in, java.nio.charset.StandardCharsets.UTF_8));
        for (String line; (line = readLine(lines)) != null;) {
            try {
                String[] w = line.trim().split(" ", 2);
                String[] a = w.length > 1 ? w[1].split(" ") : new String[0];
                String rest = w.length > 1 ? w[1] : "";
                if (client == null && !w[0].equals("help")) {
                    System.out.println("no client yet");
                    continue;
                }
                switch (w[0]) {
                    case "in" -> send(client, 2, ints(a, 3));
                    case "out" -> send(client, 3, ints(a, 1));
                    case "mob" -> send(client, 4, new int[] {0, i(a[1]), i(a[2]), i(a[0]), 100, 100});
                    case "move" -> send(client, 6, ints(a, 3));
                    case "attack" -> send(client, 7, new int[] {i(a[0]), i(a[1]), a.length > 2 ? i(a[2]) : 1, 1});
                    case "charge" -> send(client, 8, ints(a, 1));
                    case "die" -> send(client, 9, ints(a, 1));
                    case "chat" -> send(client, 10, new int[] {0}, rest);
                    case "input" -> send(client, 11, ints(a, 1), rest.substring(a[0].length()).trim());
                    case "captcha" -> send(client, a[0].equals("start") ? 12 : a[0].equals("hold") ? 13 : 14, new int[0]);
                    case "recent" -> send(client, 15, new int[] {i(a[0]), i(a[1]), 0, 0, i(a[2]), i(a[3])},
                            a[4], a.length > 5 ? rest.split(" ", 6)[5] : "");
                    case "consigned" -> answer(client, 8, new int[] {i(a[0]), i(a[1]), i(a[2]), a[3].equals("gold") ? 0 : 1});
                    default -> System.out.println(HELP);
                }
            } catch (Exception ex) {
                System.out.println("not sent: " + ex);
            }
        }
    }

    static String readLine(BufferedReader lines) {
        try {
            return lines.readLine();
        } catch (IOException ex) {
            return null;
        }
    }

    static int i(String s) {
        return Integer.parseInt(s);
    }

    static int[] ints(String[] a, int count) {
        int[] n = new int[count];
        for (int k = 0; k < count; ++k) {
            n[k] = i(a[k]);
        }
        return n;
    }

    static synchronized void send(DataOutputStream out, int type, int[] n, String... text) throws IOException {
        out.writeByte(type);
        out.writeInt(n.length);
        for (int v : n) {
            out.writeInt(v);
        }
        out.writeInt(text.length);
        for (String t : text) {
            out.writeUTF(t);
        }
        out.flush();
    }
}
