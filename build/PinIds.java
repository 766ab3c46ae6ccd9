import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a public.xml that pins every resource of R.java that exists under res/ to the id that
 * R.java gives it, and declares each id of R.id, so that aapt's table matches the R class.
 * Usage: java PinIds.java R.java res-dir out-file
 */
public class PinIds {
	public static void main(String[] args) throws Exception {
		String r = Files.readString(new File(args[0]).toPath());
		File res = new File(args[1]);
		StringBuilder values = new StringBuilder();
		File[] valueFiles = new File(res, "values").listFiles();
		if (valueFiles != null) {
			for (File f : valueFiles) {
				values.append(Files.readString(f.toPath()));
			}
		}
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
		Matcher types = Pattern.compile("class (\\w+) \\{([^}]*)\\}").matcher(r);
		while (types.find()) {
			String type = types.group(1);
			Matcher fields = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);").matcher(types.group(2));
			while (fields.find()) {
				String name = fields.group(1);
				if (type.equals("id")) {
					out.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
				} else if (!exists(res, values, type, name)) {
					continue;
				}
				out.append("  <public type=\"").append(type).append("\" name=\"").append(name)
						.append("\" id=\"").append(fields.group(2)).append("\"/>\n");
			}
		}
		out.append("</resources>\n");
		try (PrintWriter w = new PrintWriter(args[2], "UTF-8")) {
			w.print(out);
		}
	}

	static boolean exists(File res, CharSequence values, String type, String name) {
		if (type.equals("string") || type.equals("array")) {
			return Pattern.compile("<(string|string-array|array) name=\"" + name + "\"").matcher(values).find();
		}
		File[] dirs = res.listFiles();
		for (File dir : dirs) {
			if (dir.getName().equals(type) || dir.getName().startsWith(type + "-")) {
				for (String file : dir.list()) {
					if (file.startsWith(name + ".")) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
