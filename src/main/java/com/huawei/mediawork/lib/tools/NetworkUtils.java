/*
 * Static network queries for an Android device: a local address from the Java interface list, a
 * MAC address read from the files under /sys/class/net, whether any Android network reports
 * CONNECTED, and whether a TCP connect to a host and port succeeds within 3000 ms. The methods
 * share no state, and each catches its own errors and answers with null, an address string or
 * false instead of throwing. The no-argument getHardwareAddress walks the interface names and
 * calls the one-argument form for each one.
 */
package com.huawei.mediawork.lib.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

public class NetworkUtils {

    private static final String LO = "127.0.0.1";
    

    /**
     * Returns the first non-loopback address whose text is IPv4, in the order the platform lists
     * interfaces; returns null when there is none or the listing fails.
     */
    public static String getIPAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress()))
                    {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }
        catch (SocketException ex)
        {}
        return null;
    }

    public static String getLocalIp() {
        String localIp = LO;
        try {
            Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
            while (netInterfaces.hasMoreElements()) {
                NetworkInterface ni = netInterfaces.nextElement();
                Enumeration<InetAddress> ips = ni.getInetAddresses();
                while (ips.hasMoreElements()) {
                    localIp = ips.nextElement().getHostAddress();

                    if (localIp.equalsIgnoreCase(LO) || localIp.contains("::"))
                    {
                        continue;
                    }
                    else
                    {
                        return localIp;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return localIp;
    }

    /**
     * 获得eth0,wlan0设备的mac地址
     *
     * @param networkInterfaceName 取值eth0,wlan0
     */
    public static String getHardwareAddress(String networkInterfaceName) {
        // The interface name goes into the path as given, so "wlan0" reads
        // /sys/class/net/wlan0/address.
        File file = new File("/sys/class/net/" + networkInterfaceName + "/" + "address");
        FileInputStream f = null;
        try {
            f = new FileInputStream(file);

            //mac地址长度为17个字符
            int size = 17;

            // One extra byte is left as zero. trim removes it along with the trailing newline if
            // the read is shorter. The stream is closed in finally.
            byte[] buffer = new byte[size + 1];
            // Only one read is made; 17 is six two-digit hex pairs plus five colons, so
            // "aa:bb:cc:dd:ee:ff" fills every requested byte.
            f.read(buffer, 0, size);

            // 去掉未填充的结尾字节
            return new String(buffer).trim();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (f != null)
            {
                try {
                    f.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null means the file could not be opened or read.
        return null;
    }

    /**
     * 获得mac地址
     */
    public static String getHardwareAddress() {

        //list方法返回一个包含文件和目录名字字符串 ,系统的MAC存储在 "/sys/class/net/"下面
        File file = new File("/sys/class/net/");
        String[] dir = file.list();

        String[] wlan = dir;
        //目录不可读时list返回null
        if (dir == null)
        {
            wlan = null;
        }

        // Handles both an unreadable directory and an empty one, and both lead to null.
        if (wlan != null && wlan.length > 0)
        {
            // Names come in the order File.list returns them, which is not sorted, so with several
            // usable interfaces the one whose MAC is returned is whichever is listed first.
            for (int i = 0; i < wlan.length; i++)
            {
                //排除lo接口
                if (wlan[i].equals("lo"))
                {
                    continue;
                }

                String macaddr = getHardwareAddress(wlan[i]);
                //如果接口能返回，则返回mac
                if (macaddr != null && !macaddr.equals("00:00:00:00") && !macaddr.equals("00:00:00:00:00:00"))
                {

                    return macaddr;
                }
            }
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = false;
        if (context == null)
        {
            return isNetworkAvailable;
        }
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return isNetworkAvailable;
        }
        NetworkInfo[] networkList = connectivityManager.getAllNetworkInfo();// 获取网络连接信息
        if (networkList != null)
        {
            for (int i = 0; i < networkList.length; i++)
            {
                // Any single connected network, of any type, makes the answer true.
                if (NetworkInfo.State.CONNECTED == networkList[i].getState())
                {
                    isNetworkAvailable = true;
                    break;
                }

            }
        }

        return isNetworkAvailable;
    }

    public static boolean isServerAvailable(String host, int port) {
        SocketChannel sc = null;
        try {
            InetSocketAddress isa = new InetSocketAddress(
                    InetAddress.getByName(host), port);
            sc = SocketChannel.open();
            sc.socket().connect(isa, 3000);
            // Computed before finally closes the channel, so a successful probe leaves no
            // connection open; a timeout or refused connection arrives as IOException and gives
            // false.
            boolean ret = sc.isConnected();
            return ret;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (sc != null) {
                try {
                    sc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
