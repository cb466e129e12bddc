/*
 * Shows a white splash screen while a background loop paces loading in 200 ms ticks: sprite images
 * at tick 2, then UI images and the picture /29.png at tick 7. From tick 9, or once the loop
 * stops, paint covers the screen in black with a waiting message. At tick 10 the loop ends,
 * repaints, drops the image and calls game.initApp. The caller must start run on a thread.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas implements Runnable
{
    private gameshop game;
    /**
     * Counts loop passes and reaches 10 before the loop stops, so a byte is enough.
     */
    private byte tick = 0;
    private Image splashImage = null; // 闪屏图片
    private Image pendingImage = null;
    private boolean running = true;
    
    // 图片位置
    int imageX = 0;
    int imageY = 0;

    // 构造方法
    public SplashCanvas(gameshop game)
    {
        this.game = game;
        
        setFullScreenMode(true);
    }

    protected void keyPressed(int keyCode)
    {
    }

    // 画面绘制
    protected void paint(Graphics g)
    {
        try
        {
            int screenW = getWidth();
            int screenH = getHeight();

            	g.setColor(0x00FFFFFF);
                g.fillRect(0, 0, screenW, screenH);
                
                if (splashImage != null)
                {
                	g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                }
                // The black waiting screen is drawn over the image, so from tick 9 on the picture
                // is hidden.
                if (!running || tick >= 9)
                {
                	g.setColor(0x00000000);
                    g.fillRect(0, 0, screenW, screenH);
                    
                    g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
                    g.setColor(0x00FFFF00);
                    g.drawString("请稍候...", screenW/2, screenH/2, Graphics.TOP | Graphics.HCENTER );
                }
        }
        catch (RuntimeException e)
        {
        }
    }


    // 线程实现
    public void run()
    {
        try
        {
            while (running)
            {
                // Incremented before the checks, so the first pass sees tick 1.
                tick++;

                // 数据初始化
                if (tick == 2)
                {
                    game.loadSpriteImages();
                }
                
                if (tick == 4)
                {
                	splashImage = null;
                	
                	imageX = 0;
                	imageY = 0;
                }
                // 程序加载处理
                if (tick == 7)
                {
                    game.loadUiImages();
                    splashImage = null;
                    splashImage = Image.createImage("/29.png");
                    
                    imageX = 35;
                	imageY = 78;
                }
                // 程序退出闪屏显示          
                if (tick >= 10)
                {
                    running = false;
                }
                else
                {
                    repaint();
                }                
                Thread.sleep(200);
            }
            repaint();
            serviceRepaints();
            splashImage = null;
            // Any exception, such as a failed image load, jumps to the empty catch, and then
            // initApp is not called.
            game.initApp();
        }
        catch (Exception e)
        {
        }
    }
}
