/*
 * Converts card-scheme records into scheme image entries by appending to a list the caller
 * supplies, so entries already in that list are kept and the caller owns both lists. Each input
 * yields zero, one or two outputs depending on its scheme. The contactless flag is copied
 * unchanged onto every entry it produces.
 */
package sibs.pedsdkandroidlib.framework.payment.mapper;

import java.util.List;

import sibs.pedsdkandroidlib.framework.payment.data.SchemeData;
import sibs.pedsdkandroidlib.framework.payment.models.SchemeImage;
import sibs.pedsdkandroidlib.framework.payment.models.SchemeImageData;

public class SchemeMapper {

    /**
     * Inputs are visited in order, so the output follows the input order. A null input list, or a
     * record whose scheme enum is null, throws NullPointerException, because both the loop and the
     * switch dereference them.
     */
    public static void map(List<SchemeData> inputList, List<SchemeImageData> outputList) {
        for (SchemeData scheme : inputList) {
            switch (scheme.getSchemeEnum()) {
                case Mastercard:
                    outputList.add(new SchemeImageData(SchemeImage.Mastercard, scheme.isContactless()));
                    break;
                case VISA:
                    outputList.add(new SchemeImageData(SchemeImage.VISA, scheme.isContactless()));
                    break;
                case Amex:
                    outputList.add(new SchemeImageData(SchemeImage.Amex, scheme.isContactless()));
                    break;
                case JCB:
                    outputList.add(new SchemeImageData(SchemeImage.JCB, scheme.isContactless()));
                    break;
                case Discovery:
                    outputList.add(new SchemeImageData(SchemeImage.Discovery, scheme.isContactless()));
                    break;
                case UPI:
                    outputList.add(new SchemeImageData(SchemeImage.UPI, scheme.isContactless()));
                    break;
                // One MB_WAY record adds two entries, MB_WAY and then MB, with the same
                // contactless flag. For example, inputs [VISA, MB_WAY] give [VISA, MB_WAY, MB].
                case MB_WAY:
                    outputList.add(new SchemeImageData(SchemeImage.MB_WAY, scheme.isContactless()));
                    outputList.add(new SchemeImageData(SchemeImage.MB, scheme.isContactless()));
                    break;
                case MB:
                    outputList.add(new SchemeImageData(SchemeImage.MB, scheme.isContactless()));
                    break;
                // Schemes with no case here add nothing, so the output can end up shorter than the
                // input.
                default:
                    break;
            }
        }
    }
}
