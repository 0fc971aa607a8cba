/*
 * Groups a whitespace-token stream into reviews, each opened by a marker token and a user token.
 * It splits each review into sentences with Stanford CoreNLP's DocumentPreprocessor and writes one
 * line per sentence, prefixed by the user. main reads args[0] token by token, so line breaks
 * inside a review become spaces; split_by_user splits and writes each finished review to args[1].
 */
package pre;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.ling.SentenceUtils;
import edu.stanford.nlp.process.DocumentPreprocessor;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/*
Corpus pre-processing, tokenization. reviews of users into sentences
*/

public class Split_PPL
{
	public static void split_by_user (PrintWriter writer, String user, String paragraph)
	{
		Reader reader = new StringReader(paragraph);
		DocumentPreprocessor dp = new DocumentPreprocessor(reader);
		List<String> sentenceList = new ArrayList<String>();
		// listToString joins each sentence's tokens with spaces, so "Good. Bad." by u1 yields
		// lines "u1 Good ." and "u1 Bad ."; an empty paragraph writes nothing.
		for (List<HasWord> sentence : dp) {
			String sentenceString = SentenceUtils.listToString(sentence);
			sentenceList.add(sentenceString);
		}
		for(String sentence: sentenceList)
		{
			writer.println(user+" "+sentence);
		}
	}

	public static void main (String [] args)
	{	
		String mark = new String("@@@@@begin_mark@@@@@");
        String review = new String();
        String user = new String();
        PrintWriter writer = null;
        Scanner s1 = null;
        // While 1, the next non-mark token is taken as the user, not review text.
        int user_flag = 0;
        int start = 0;
        try
        {
            writer = new PrintWriter(args[1], "UTF-8");
            s1 = new Scanner(new File(args[0]));
            while(s1.hasNextLine())
            {
                Scanner s2 = new Scanner(s1.nextLine());
                while(s2.hasNext())
                {
                    String s = s2.next();
                    if(s.equals(mark))
                    {
                        // the token following a mark is the user of the next review
                        user_flag = 1;
                        // Words before the first mark are gathered, but the first mark never
                        // flushes them; each later mark flushes the previous review.
                        if(start == 1)
                        	split_by_user (writer, user, review);
                        else
                        	start = 1;
                    }
                    else
                    {
                        if(user_flag == 0)
                            review = review + " " + s;
                        if(user_flag == 1)
                        {
                        	user_flag = 0;
                        	user = new String(s);
                        	review = "";
                        }
                    }
                }
                s2.close();
            }
            s1.close();
            // The last review has no closing mark, so it is flushed here.
            split_by_user (writer, user, review);
            writer.close();
        }
        catch (IOException e) 
        {
        	System.out.println("Cannot open file!");
        	if(writer != null)
        		writer.close();
        }
	}
}
