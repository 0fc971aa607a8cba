/*
 * Tests Split_PPL end to end: each case writes input to a temporary file, runs main on the input
 * and output paths, and reads the output lines back. The expected output has one sentence per
 * line, prefixed by the user named after each begin mark, with punctuation split into separate
 * tokens.
 */
package pre;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Split_PPLTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Each call takes fresh files from the rule, so tests share no files.
	 */
	private List<String> run (String input) throws Exception
	{
		File in = dir.newFile(), out = dir.newFile();
		Files.writeString(in.toPath(), input);
		Split_PPL.main(new String[] {in.getPath(), out.getPath()});
		return Files.readAllLines(out.toPath());
	}

	@Test
	public void splitsEachReviewIntoSentencesOfItsUser () throws Exception
	{
		// Text before the first mark is dropped, a sentence may run across a line break, and
		// carol's empty review yields no lines.
		assertEquals(List.of("alice I love this phone .", "alice The battery lasts two days !",
				"alice It is cheap , too .", "bob Bad screen .", "bob Would not buy again ."),
			run("stray words before any mark.\n"
				+ "@@@@@begin_mark@@@@@ alice I love this phone. The battery lasts two days!\n"
				+ "It is cheap, too.\n@@@@@begin_mark@@@@@ carol\n"
				+ "@@@@@begin_mark@@@@@ bob Bad screen. Would not buy again.\n"));
	}

	@Test
	public void inputWithNoMarkHasAnEmptyUser () throws Exception
	{
		// With no mark the user is empty, so the line starts with the separating space.
		assertEquals(List.of(" Hello world ."), run("Hello world.\n"));
	}

	@Test
	public void missingInputFileCannotBeOpened () throws Exception
	{
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Output is redirected so the error message can be read, and the finally block restores it
		// even if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			Split_PPL.main(new String[] {new File(dir.getRoot(), "none").getPath(), dir.newFile().getPath()});
		} finally {
			System.setOut(stdout);
		}
		assertEquals("Cannot open file!", printed.toString().trim());
	}
}
