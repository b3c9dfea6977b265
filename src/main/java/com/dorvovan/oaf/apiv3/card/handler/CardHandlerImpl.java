/*
 * Drives one card slot for CPU card commands. Contactless cards go through either the terminal's
 * Ddi native calls or an ExternalCardReader, chosen by readerType. Contact and SAM slots always
 * use the Ddi iccpsam calls with the slot number from CardSlotMapper. A usual sequence is
 * initCardReader when an outer reader is used, then active for contactless or powerOn for contact
 * cards, then exchanges, then powerOff. Successful activation, power-on, removal and power-off are
 * recorded in the shared CardSlotRegistry. Each hardware method also catches NoSuchMethodError and
 * UnsatisfiedLinkError, so a missing native method ends in its failure result instead of a crash.
 */
package com.dorvovan.oaf.apiv3.card.handler;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.card.cpu.APDUEntity;
import com.dorvovan.oaf.apiv3.card.cpu.CPUCardHandler;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotMapper;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.ExternalCardReader;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrRfIdcApdu;

import java.util.Arrays;

class CardHandlerImpl implements CPUCardHandler {

    private Context context;
    private CardSlotTypeEnum slotType;
    /**
     * Starts as INNER, so contactless calls go to Ddi until initCardReader selects OUTER.
     */
    private ReaderTypeEnum readerType = ReaderTypeEnum.INNER;
    private ExternalCardReader externalReader = new ExternalCardReader();

    /**
     * constructor method
     * @param context 环境
     * @param slotType 插槽类型
     */
    public CardHandlerImpl(Context context, CardSlotTypeEnum slotType) {
        this.context = context;
        this.slotType = slotType;
    }

    /**
     * 激活非接cpu卡
     * @return 是否激活成功
     */
    @Override
    public boolean active() {
        try {
            int ret;
            // A slot already marked ready skips hardware activation. The entry is rewritten as
            // present but not ready, so the next call activates the card again.
            if (CardSlotRegistry.getInstance().isReady(slotType)) {
                CardSlotRegistry.getInstance().updateSlot(slotType, true, false);
                return true;
            }
            if (readerType == ReaderTypeEnum.OUTER){
                ret=externalReader.activate();
            }else {
                ret = Ddi.ddi_rf_activate();
                LogUtils.debug("activate return:{}",ret);
            }
            // Both readers report success as 0, and only then is the slot recorded as present.
            if (ret == 0) {
                CardSlotRegistry.getInstance().setPresent(slotType, true);
                return true;
            }
            return false;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            LogUtils.debug("active fail");
            return false;
        }
    }

    /**
     * CPU卡APDU交互请求
     * @param apduEntity 请求处理数据
     * @return 结果码
     */
    @Override
    public int exchangeAPDUCmd(APDUEntity apduEntity) {
       // Returns -2 for a missing entity, -1 for any exchange failure or a reply shorter than the
       // two status bytes, and 0 once the reply has been unpacked into the entity.
       if(null == apduEntity){
           return -2;
       }
       try {
           LogUtils.debug("APDU数据\ngetCla:" + ByteUtils.byteArray2HexStringWithSpace(new byte[]{
                   apduEntity.getCla()})+"\ngetIns:" +ByteUtils.byteArray2HexStringWithSpace(new byte[]{
                   apduEntity.getIns()})+"\ngetLc:" +apduEntity.getLc()+"\ngetLe:" +apduEntity.getLe()
                   +"\ngetP1:" +ByteUtils.byteArray2HexStringWithSpace(new byte[]{apduEntity.getP1()})
                   +"\ngetP2:" +ByteUtils.byteArray2HexStringWithSpace(new byte[]{apduEntity.getP2()})
                   +"\ngetDataIn:" +ByteUtils.byteArray2HexStringWithSpace(apduEntity.getDataIn()));
           // The command is built as the 4 header bytes, then Lc and the data when Lc is non-zero,
           // then Le unless it is -1. The buffer is sized Lc+6 and index tracks the bytes actually
           // used. For Lc=3 and Le=0 the data goes to bytes 5-7, index becomes 4+3+1=8, Le is
           // written at byte 8 and 9 bytes are sent. With Lc=0 and Le=-1 only the 4 header bytes
           // are sent.
           byte[] cApdu =new byte[apduEntity.getLc()+6];
           byte[] rApdu = new byte[1024];
           int[] rApduLen = new int[1];
           cApdu[0]=apduEntity.getCla();
           cApdu[1]=apduEntity.getIns();
           cApdu[2]=apduEntity.getP1();
           cApdu[3]=apduEntity.getP2();
           int lc = apduEntity.getLc()&0xff;
           int index =4;
           if(lc>0){
               cApdu[4]=(byte)(apduEntity.getLc()&0xff);
               System.arraycopy(apduEntity.getDataIn(),0,cApdu,5,apduEntity.getLc());
               index = index + apduEntity.getLc() + 1;
           }
           if(apduEntity.getLe() !=-1&&(apduEntity.getLe()&0xff)>=0){
               cApdu[index]=(byte)(apduEntity.getLe()&0xff);
               index++;
           }
           LogUtils.debug("cApdu:{},length:{}",ByteUtils.byteArray2HexStringWithSpace(cApdu),index);

           int ret;
           if(slotType==CardSlotTypeEnum.RF) {
               if (readerType == ReaderTypeEnum.OUTER){
                   // The external reader gets a copy trimmed to index because it takes no length
                   // argument, while the Ddi calls get the full buffer together with index.
                   ret=externalReader.exchangeApdu(Arrays.copyOf(cApdu,index), rApdu, rApduLen,10000);
                   LogUtils.debug("externalReader.exchangeApdu return:{}",ret);
               }else {
                   ret=Ddi.ddi_rf_exchange_apdu(cApdu, index, rApdu, rApduLen, 1023);
                   LogUtils.debug("ddi_rf_exchange_apdu return:{}",ret);
               }
           }else {
               ret = Ddi.ddi_iccpsam_exchange_apdu(CardSlotMapper.toDdiSlot(slotType), cApdu, index,
                       rApdu, rApduLen, 1023);
               LogUtils.debug("ddi_iccpsam_exchange_apdu return:{}",ret);
           }
           if (ret == 0) {
               LogUtils.debug("rApdu:{}",ByteUtils.byteArray2HexStringWithSpace(Arrays.copyOfRange(rApdu,0,
                       rApduLen[0])));
               if(rApduLen[0]<2){
                   return -1;
               }
               // The last two reply bytes are the status words and the rest is data. For example,
               // a 5-byte reply gives 3 data bytes, with swa from byte 3 and swb from byte 4.
               byte swa = rApdu[rApduLen[0]-2];
               byte swb = rApdu[rApduLen[0] -1];
               apduEntity.setSwa(swa);
               apduEntity.setSwb(swb);
               apduEntity.setDataOut(Arrays.copyOfRange(rApdu,0, rApduLen[0]-2));
               apduEntity.setDataOutLen(rApduLen[0] -2);
               return 0;
           }
           LogUtils.debug("exchangeAPDUCmd fail");
           return -1;
       }catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
           e.printStackTrace();
           return -1;
       }
    }

    /**
     * 身份证专用APDU
     * @param APDU 输入APDU
     * @return 结果
     */
    @Override
    public byte[] exchangeAPDUCmdForIdentityCard(byte[] APDU) {
        if(null == APDU){
            return null;
        }
        try {
        LogUtils.debug("in apdu:{}",ByteUtils.byteArray2HexString(APDU));

        // The raw APDU goes to the identity-card ioctl inside a length-tagged StrRfIdcApdu. The
        // output structure's APDU is returned unchanged when the call gives 0, and null otherwise
        // or on a caught error.
        StrRfIdcApdu input = new StrRfIdcApdu();
        StrRfIdcApdu output = new StrRfIdcApdu();
        input.setLen(APDU.length);
        input.setApdu(APDU);
        int result = Ddi.ddi_innerkey_ioctl_identity_card(input,output);

        LogUtils.debug("result:{}",result);
        if(result==0){
            LogUtils.debug("out len:{}",output.getLen());
            LogUtils.debug("out apdu:{}",ByteUtils.byteArray2HexString(output.getApdu()));
            return output.getApdu();
        }
     } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
         e.printStackTrace();
     }
        return null;
    }

    /**
     * 卡片下电并关闭卡槽
     */
    @Override
    public void powerOff() {
        try {
            // The inner contactless reader needs both power-off and close, and contact slots power
            // off and close the same mapped slot. The registry entry is removed only when none of
            // these calls throws.
            if (slotType == CardSlotTypeEnum.RF) {
                LogUtils.debug("非接卡槽关闭");
                if (readerType==ReaderTypeEnum.OUTER){
                    externalReader.powerOff();
                }else {
                    Ddi.ddi_rf_poweroff();
                    Ddi.ddi_rf_close();
                }
            } else {
                Ddi.ddi_iccpsam_poweroff(CardSlotMapper.toDdiSlot(slotType));
                Ddi.ddi_iccpsam_close(CardSlotMapper.toDdiSlot(slotType));
            }
            CardSlotRegistry.getInstance().setPresent(slotType, false);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * 卡片上电
     * @param atr 卡片复位信息
     * @return 是否上点成功
     */
    @Override
    public boolean powerOn(byte[] atr) {
        if (atr == null) {
            return false;
        }
        try {
            // Contactless cards are powered during active(), so this reports success without
            // touching the reader.
            if (slotType ==  CardSlotTypeEnum.RF) {
                // 非接类型在激活操作内实现上电操作
                return true;
            } else {
                // Ddi fills buffer with a length byte followed by the ATR. buffer[0]+1 bytes are
                // copied, length byte included; for a 10-byte ATR that is 11 bytes. atr must be at
                // least that long, or the copy throws and false is returned.
                byte[] buffer = new byte[64];
                int ret = Ddi.ddi_iccpsam_poweron(CardSlotMapper.toDdiSlot(slotType), buffer);
                LogUtils.debug("ddi_iccpsam_poweron return:{}",ret);

                if (ret == 0) {
                    CardSlotRegistry.getInstance().setPresent(slotType,true);
                    LogUtils.debug("atr:{}",ByteUtils.byteArray2HexStringWithSpace(buffer));
                    System.arraycopy(buffer, 0, atr, 0, buffer[0] + 1);
                    return true;
                }
            }

           LogUtils.debug("poweron fail");
            return false;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断非接卡是否已移除
     * @return 是否已移除
     */
    @Override
    public boolean remove() {
        try {
            int ret=0;
            if (readerType==ReaderTypeEnum.OUTER){

            }else {
                ret=Ddi.ddi_rf_remove();
            }

            LogUtils.debug("remove return:{}",ret);

            // A Ddi removal result of 0 means the card is gone, so the slot's registry entry is
            // cleared.
            if (ret == 0) {
                CardSlotRegistry.getInstance().setPresent(slotType, false);
                return true;
            }
            return false;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            LogUtils.debug("remove fail");
            return false;
        }
    }

    /**
     * 读取非接UID
     * @return UID
     */
    @Override
    public String readUid() {
        String uidStr = null;
        try {
            // The UID comes in the same length-prefixed layout: with Uid[0]=4, bytes 1 to 4 are
            // hex-encoded. Reading always uses Ddi whatever readerType is, and null is returned on
            // a non-zero result or a caught error.
            byte[] Uid = new byte[64];
            int ret = Ddi.ddi_rf_ioctl_Uid(Uid);

            if (ret == 0) {
                uidStr = ByteUtils.byteArray2HexString(Arrays.copyOfRange(Uid,1,
                        Uid[0]+1));
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        return uidStr;
    }

    /**
     * APDU交互
     * @param apdu 请求数据
     * @return 反馈数据
     */
    @Override
    public byte[] exchangeAPDUCmd(byte[] apdu) {
        try {
            // Only the 4-byte header is required. The APDU is sent as given, and the whole reply
            // is returned with its status words still attached, so the caller must split them off,
            // unlike in the APDUEntity overload.
            if (apdu == null || apdu.length < 4) {
                return null;
            }

            byte[] rApdu = new byte[1024];
            int[] rApduLen = new int[1];
            int ret;
            if (slotType == CardSlotTypeEnum.RF) {
                if (readerType == ReaderTypeEnum.OUTER){
                    ret = externalReader.exchangeApdu(apdu, rApdu, rApduLen,10000);
                    LogUtils.debug("externalReader.exchangeApdu return:{}",ret);
                }else {
                    ret = Ddi.ddi_rf_exchange_apdu(apdu, apdu.length, rApdu, rApduLen, 1023);
                    LogUtils.debug("ddi_rf_exchange_apdu return:{}",ret);
                }
            } else {
                ret = Ddi.ddi_iccpsam_exchange_apdu(CardSlotMapper.toDdiSlot(slotType), apdu, apdu.length,
                        rApdu, rApduLen, 1023);
                LogUtils.debug("ddi_iccpsam_exchange_apdu return:{}",ret);
            }

            if (ret == 0) {
                LogUtils.debug("rApdu:{}",ByteUtils.byteArray2HexStringWithSpace(Arrays.copyOfRange(rApdu,0,
                        rApduLen[0])));
                return Arrays.copyOfRange(rApdu,0, rApduLen[0]);
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void initCardReader(ReaderTypeEnum typeEnum) {
        // Decides which reader active() and remove() call and where contactless exchanges and
        // power-off go; contact slot exchanges and power-off always use Ddi.
        this.readerType=typeEnum;
    }
}
