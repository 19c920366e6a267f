import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Build step (run by pom.xml before aapt): keeps the ids of the app's hand-kept R.java.
 * Usage: java GenerateResources.java R.java src/main/res out-dir
 * - out-dir/values/public.xml gives every member of R.java its id, so the packaged resources match R.java;
 * - every drawable or mipmap that R.java names and src/main/res lacks (the animation frames) gets a placeholder:
 *   a small solid PNG whose hue tells the icon, whose shade tells the frame.
 */
public class GenerateResources {
    private static final Pattern TYPE = Pattern.compile("class (\\w+)\\s*\\{");
    private static final Pattern FIELD = Pattern.compile("public static int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    private static final Pattern FRAME = Pattern.compile("([a-z]+)_?(.*?)_?(\\d+)?");

    public static void main(String[] args) throws IOException {
        File rJava = new File(args[0]);
        File srcRes = new File(args[1]);
        File out = new File(args[2]);
        File values = new File(out, "values");
        values.mkdirs();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null;
        int placeholders = 0;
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
            if ((type.equals("drawable") || type.equals("mipmap")) && !exists(srcRes, type, name)) {
                File dir = new File(out, type + "-nodpi");
                dir.mkdirs();
                ImageIO.write(placeholder(name), "png", new File(dir, name + ".png"));
                placeholders++;
            }
        }
        xml.append("</resources>\n");
        Files.write(new File(values, "public.xml").toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("public.xml written, " + placeholders + " placeholder images");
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
        float hue = (m.group(1).hashCode() & 0xffff) / 65536f;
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
