import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Build step (run by pom.xml before aapt): keeps the ids of the app's hand-kept R.java.
 * Usage: java GenerateResources.java R.java src/main/res out-dir IconHelper.kt
 * - out-dir/values/public.xml gives every member of R.java its id, so the packaged resources match R.java;
 * - every drawable or mipmap that R.java names and src/main/res lacks (the animation frames) gets a placeholder:
 *   a small solid PNG whose hue tells the icon, whose shade tells the frame;
 * - so does every frame the code looks up for a sound that IconHelper names, where neither has it (aapt gives
 *   these free ids); each of those sounds has its own hue, from its place in IconHelper's list.
 */
public class GenerateResources {
    private static final Pattern TYPE = Pattern.compile("class (\\w+)\\s*\\{");
    private static final Pattern FIELD = Pattern.compile("public static int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    private static final Pattern SOUND = Pattern.compile("\"(\\w+)\" to \"");
    private static final String[] SOUND_FRAMES = {"normal_to_pressed_", "highlight_to_pressed_", "longpressed_to_light_", "breath_"};
    private static final Pattern FRAME = Pattern.compile("([a-z]+)_?(.*?)_?(\\d+)?");
    /** The sounds IconHelper names, in its order. */
    private static final List<String> SOUNDS = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        File rJava = new File(args[0]);
        File srcRes = new File(args[1]);
        File out = new File(args[2]);
        Matcher sound = SOUND.matcher(new String(Files.readAllBytes(new File(args[3]).toPath()), StandardCharsets.UTF_8));
        while (sound.find()) {
            SOUNDS.add(sound.group(1));
        }
        File values = new File(out, "values");
        values.mkdirs();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null;
        int placeholders = 0;
        Set<String> named = new HashSet<>();
        for (String line : Files.readAllLines(rJava.toPath(), StandardCharsets.UTF_8)) {
            Matcher t = TYPE.matcher(line);
            if (t.find() && !t.group(1).equals("R")) {
                type = t.group(1);
            }
            Matcher f = FIELD.matcher(line);
            if (!f.find() || type == null) {
                continue;
            }
            String name = f.group(1);
            long id = Long.decode(f.group(2));
            xml.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", type, name, id));
            if (type.equals("drawable")) {
                named.add(name);
            }
            if ((type.equals("drawable") || type.equals("mipmap")) && !exists(srcRes, type, name)) {
                writePlaceholder(out, type, name);
                placeholders++;
            }
        }
        for (String soundName : SOUNDS) {
            for (String kind : SOUND_FRAMES) {
                for (int frame = 0; frame <= (kind.equals("breath_") ? 59 : 10); frame++) {
                    String name = soundName + "_" + kind + frame;
                    if (named.add(name) && !exists(srcRes, "drawable", name)) {
                        writePlaceholder(out, "drawable", name);
                        placeholders++;
                    }
                }
            }
        }
        xml.append("</resources>\n");
        Files.write(new File(values, "public.xml").toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("public.xml written, " + placeholders + " placeholder images");
    }

    private static void writePlaceholder(File out, String type, String name) throws IOException {
        File dir = new File(out, type + "-nodpi");
        dir.mkdirs();
        ImageIO.write(placeholder(name), "png", new File(dir, name + ".png"));
    }

    private static boolean exists(File res, String type, String name) {
        File[] dirs = res.listFiles((d, n) -> n.equals(type) || n.startsWith(type + "-"));
        if (dirs == null) {
            return false;
        }
        for (File dir : dirs) {
            File[] hits = dir.listFiles((d, n) -> n.startsWith(name + "."));
            if (hits != null && hits.length > 0) {
                return true;
            }
        }
        return false;
    }

    /** cat_breath_12: hue from "cat", saturation from "breath", brightness from 12. */
    private static BufferedImage placeholder(String name) {
        Matcher m = FRAME.matcher(name);
        m.matches();
        // Each sound that IconHelper names has one of n evenly spaced hues (n sounds), 7 steps on from the one
        // before it in that list: 7 and the 31 sounds share no factor, so no two share a hue, and neighbours lie
        // 81 degrees apart.
        int place = SOUNDS.indexOf(m.group(1));
        float hue = place < 0 ? (m.group(1).hashCode() & 0xffff) / 65536f : place * 7 % SOUNDS.size() / (float) SOUNDS.size();
        float saturation = 0.45f + (m.group(2).hashCode() & 0xff) / 255f * 0.5f;
        int frame = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        float brightness = 0.3f + 0.7f * Math.min(1f, frame / (m.group(2).contains("breath") ? 59f : 10f));
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }
}
