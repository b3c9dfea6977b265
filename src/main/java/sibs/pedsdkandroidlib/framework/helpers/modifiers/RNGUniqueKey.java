/*
 * Produces random keys by picking each character independently and uniformly from a fixed symbol
 * set, using one SecureRandom shared by all calls.
 */
package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import java.security.SecureRandom;

public class RNGUniqueKey
{
    private static final String TokenChars = "0123456789ABCDEFGHJKMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz";
    private static final SecureRandom rand = new SecureRandom();
   
    private static String GetKey (String symbols, int length)
    {
        char[] chars = new char[length];
        char[] buff = symbols.toCharArray();
 
	int rLen = buff.length;
        for(int i = 0; i < length; i++)
        {
            // nextInt(rLen) returns 0 to rLen-1, so each symbol is equally likely.
            chars[i] = buff[rand.nextInt(rLen)];
        }
	
	return(new String(chars));
    }
    
    public static String GetKey (int length)
    {
	return(GetKey(TokenChars, length));
    }
}
