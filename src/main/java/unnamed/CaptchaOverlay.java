/*
 * Keeps one on-screen sprite, with a speech-bubble image and a panel showing the player name, and
 * eases it towards a target on each render call. All state is static, so the position carries over
 * between calls. The target normally trails the player on the side opposite its facing. The
 * holding flag pins the target to the anchor for five calls, and pendingReward sends it towards
 * world origin after spawning one effect. Coordinates are screen positions, which are world
 * positions minus the camera.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.GameScreen;

public final class CaptchaOverlay {
    private static Image image = Res.load("/mainImage/myTexture2dmobCapcha.png");
    private static int targetY;
    private static int posY;
    private static int velY;
    private static int accelY;
    private static int targetX;
    private static int posX;
    private static int velX;
    private static int accelX;
    public static boolean pendingReward;
    private static int holdTimer;
    private static int frameTimer;
    private static int frame;
    private static int facing;
    public static boolean holding;

    public static void render(final Graphics g, final int anchorX, final int anchorY) {
        if (!CaptchaOverlay.holding) {
            // The horizontal target is refreshed only every third frame, so the sprite lags a
            // little after the player turns. The vertical target follows on every call.
            if (GameScreen.frameCount % 3 == 0) {
                if (GameEngine.player().direction == 1) {
                    CaptchaOverlay.targetX = anchorX - 20 - GameConstants.cameraX;
                }
                if (GameEngine.player().direction == -1) {
                    CaptchaOverlay.targetX = anchorX + 20 - GameConstants.cameraX;
                }
            }
            CaptchaOverlay.targetY = GameEngine.player().y - 40 - GameConstants.cameraY;
        } else {
            // The holding flag clears itself after five calls, and the counter resets so that the
            // next hold also lasts five calls.
            if (++CaptchaOverlay.holdTimer == 5) {
                CaptchaOverlay.holding = false;
                CaptchaOverlay.holdTimer = 0;
            }
            CaptchaOverlay.targetX = anchorX - GameConstants.cameraX;
            CaptchaOverlay.targetY = anchorY - GameConstants.cameraY;
        }
        if (CaptchaOverlay.posX > anchorX - GameConstants.cameraX) {
            CaptchaOverlay.facing = -1;
        } else {
            CaptchaOverlay.facing = 1;
        }
        g.drawImage(GameConstants.bubbleImage, CaptchaOverlay.posX, CaptchaOverlay.posY - 40, 3);
        Panel.draw(g, CaptchaOverlay.posX - 25, CaptchaOverlay.posY - 70, 50, 20, 16777215, false);
        Font.regularFont.drawString(g, GameConstants.world().playerName, CaptchaOverlay.posX, CaptchaOverlay.posY - 65, 2);
        // The flag is consumed here, so the effect fires once per request. The camera offsets are
        // added back because the effect takes world coordinates.
        if (CaptchaOverlay.pendingReward) {
            CaptchaOverlay.pendingReward = false;
            FrameEffect.spawn(18, CaptchaOverlay.posX + GameConstants.cameraX, CaptchaOverlay.posY + GameConstants.cameraY, 2);
            GameConstants.world().selectedTarget = null;
            // Minus the camera offset is world position zero, so the sprite drifts off towards the
            // world origin.
            CaptchaOverlay.targetX = -GameConstants.cameraX;
            CaptchaOverlay.targetY = -GameConstants.cameraY;
        }
        // Row frame*40 picks the 40-pixel frame. The transform is 0 when facing is 1 and 2
        // otherwise, and y bobs down one pixel for half of every ten frames.
        g.drawRegion(CaptchaOverlay.image, 0, CaptchaOverlay.frame * 40, 40, 40, (CaptchaOverlay.facing == 1) ? 0 : 2, CaptchaOverlay.posX, CaptchaOverlay.posY + 3 + ((GameScreen.frameCount % 10 > 5) ? 1 : 0), 3);
        // Ease towards the target using a 4-bit fixed-point velocity.
        if (CaptchaOverlay.posY != CaptchaOverlay.targetY) {
            // The accelerator adds four times the remaining gap, moves by the whole part and keeps
            // the low four bits. For example, a gap of 10 gives 40, a move of 2 and a remainder of
            // 8, so each step covers roughly a quarter of the gap.
            CaptchaOverlay.accelY = CaptchaOverlay.targetY - CaptchaOverlay.posY << 2;
            CaptchaOverlay.velY += CaptchaOverlay.accelY;
            CaptchaOverlay.posY += CaptchaOverlay.velY >> 4;
            CaptchaOverlay.velY &= 0xF;
        }
        if (CaptchaOverlay.posX != CaptchaOverlay.targetX) {
            CaptchaOverlay.accelX = CaptchaOverlay.targetX - CaptchaOverlay.posX << 2;
            CaptchaOverlay.velX += CaptchaOverlay.accelX;
            CaptchaOverlay.posX += CaptchaOverlay.velX >> 4;
            CaptchaOverlay.velX &= 0xF;
        }
        // The frame advances every five calls and cycles through 0, 1 and 2.
        if (++CaptchaOverlay.frameTimer == 5) {
            CaptchaOverlay.frameTimer = 0;
            if (++CaptchaOverlay.frame > 2) {
                CaptchaOverlay.frame = 0;
            }
        }
    }
}
